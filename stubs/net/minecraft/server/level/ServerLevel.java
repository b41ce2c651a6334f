// Stand-in for Minecraft 1.20.1's ServerLevel: a server Level, and the host's world tick.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public void m_8767_(Object particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}

    /** The host's tick: time moves on, every entity ticks, and those that died are removed. */
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) if (!entity.m_213877_()) entity.m_8119_();
        entities.removeIf(entity -> {
            if (!entity.m_213877_() && !entity.m_6084_()) entity.m_142687_(Entity.RemovalReason.KILLED);
            return entity.m_213877_();
        });
    }
}
