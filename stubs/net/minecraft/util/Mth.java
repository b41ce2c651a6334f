// Stand-in for Minecraft 1.20.1's Mth: float sine and cosine.
package net.minecraft.util;

public final class Mth {
    public static float m_14031_(float value) { return (float) Math.sin(value); }
    public static float m_14089_(float value) { return (float) Math.cos(value); }
}
