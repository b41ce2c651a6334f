// Stand-in for Minecraft 1.20.1's PathNavigation: keeps a destination and steps the mob straight toward it; no terrain.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    @Nullable private Vec3 destination;
    private double speed;

    public PathNavigation(Mob mob, Level level) { this.mob = mob; }

    /**
     * Always succeeds here, where the game's navigation first builds a path and returns false when
     * none is found.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        destination = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }

    /** One step of movement speed x speed toward the destination. */
    public void tick() {
        if (destination == null) return;
        double step = mob.m_21051_(Attributes.f_22279_).m_22135_() * speed;
        double dx = destination.f_82479_ - mob.m_20185_();
        double dy = destination.f_82480_ - mob.m_20186_();
        double dz = destination.f_82481_ - mob.m_20189_();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (distance <= step) {
            mob.m_6021_(destination.f_82479_, destination.f_82480_, destination.f_82481_);
            destination = null;
        } else {
            mob.m_6021_(mob.m_20185_() + dx / distance * step, mob.m_20186_() + dy / distance * step,
                    mob.m_20189_() + dz / distance * step);
        }
    }
}
