// Stand-in for Minecraft 1.20.1's Holder: a direct reference to a registered value.
package net.minecraft.core;

public record Holder<T>(T value) {}
