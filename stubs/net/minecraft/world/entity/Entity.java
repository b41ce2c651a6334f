// Stand-in for Minecraft 1.20.1's Entity: position, movement kept as set (no physics), air, synched data and removal.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public final SynchedEntityData f_19804_ = new SynchedEntityData();
    public final RandomSource f_19796_ = new RandomSource();
    /** Ticks lived. */
    public int f_19797_;
    final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private int air = 300;
    private boolean sprinting;
    @Nullable private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected void m_8097_() {}

    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public AABB m_20191_() {
        double half = type.width / 2;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public UUID m_20148_() { return uuid; }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6021_(x, y, z); }

    public void m_6021_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    public void m_20256_(Vec3 movement) { deltaMovement = movement; }
    public Vec3 m_20184_() { return deltaMovement; }
    /**
     * Checks only the one block at the entity's feet, where the game tests the fluid touching its
     * whole bounding box.
     */
    public boolean m_20069_() { return level.m_6425_(m_20183_()).m_205070_(FluidTags.f_13131_); }
    public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }
    public boolean m_20142_() { return sprinting; }
    public int m_20146_() { return air; }
    public void m_20301_(int air) { this.air = air; }

    public float m_20270_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public boolean m_6084_() { return removalReason == null; }
    public boolean m_213877_() { return removalReason != null; }
    public void m_142687_(RemovalReason reason) { removalReason = reason; }
    /**
     * Only counts ticks here; the game's tick also runs base ticking such as fire, air, fluids and
     * movement.
     */
    public void m_8119_() { f_19797_++; }
    /**
     * Empty here; the game's Entity declares both save methods abstract.
     */
    public void m_7380_(CompoundTag tag) {}
    public void m_7378_(CompoundTag tag) {}
    /** Max step height: there is no terrain to step up here. */
    public void m_274367_(float height) {}

    public enum RemovalReason { KILLED, DISCARDED }
}
