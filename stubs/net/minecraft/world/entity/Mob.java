// Stand-in for Minecraft 1.20.1's Mob (PathfinderMob folded in): goals, a target and a navigation, run on a server level's tick.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    private final PathNavigation navigation;
    @Nullable private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        navigation = m_6037_(level);
        m_8099_();
    }

    protected PathNavigation m_6037_(Level level) { return new PathNavigation(this, level); }
    protected void m_8099_() {}
    public PathNavigation m_21573_() { return navigation; }
    @Nullable public LivingEntity m_5448_() { return target; }
    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }
    /**
     * Deals no damage here and reports a miss, where the game's mob hurts the target by its attack
     * damage attribute.
     */
    public boolean m_7327_(Entity target) { return false; }

    /** Finalize spawn: nothing to do here. */
    public void m_6518_(ServerLevel level, DifficultyInstance difficulty, MobSpawnType reason,
                        @Nullable Object spawnData, @Nullable CompoundTag tag) {}

    @Nullable protected SoundEvent m_7515_() { return null; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_ || !m_6084_()) return;
        f_21346_.tick();
        f_21345_.tick();
        navigation.tick();
    }
}
