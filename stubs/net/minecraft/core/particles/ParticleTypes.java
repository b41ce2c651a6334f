// Stand-in for Minecraft 1.20.1's ParticleTypes: the particles the mod names; nothing draws them here.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final Object f_123803_ = new Object();
    public static final Object f_123769_ = new Object();
}
