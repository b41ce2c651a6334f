// Stand-in for Minecraft 1.20.1's MeleeAttackGoal: goes after the mob's live target and hurts it within reach, at most once a second.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class MeleeAttackGoal extends Goal {
    private static final double REACH = 1.5;
    private final Mob mob;
    private final double speed;
    private int attackCooldown, pathDelay;

    public MeleeAttackGoal(Mob mob, double speed, boolean followUnseen) {
        this.mob = mob;
        this.speed = speed;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override public void m_8056_() { pathDelay = 0; }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        // like the game, the path to the target is worked out again only every so often
        if (--pathDelay <= 0) {
            pathDelay = 10;
            mob.m_21573_().m_26519_(target.m_20185_(), target.m_20186_(), target.m_20189_(), speed);
        }
        if (attackCooldown > 0) attackCooldown--;
        if (attackCooldown == 0 && mob.m_20270_(target) <= REACH) {
            mob.m_7327_(target);
            attackCooldown = 20;
        }
    }
}
