// Stand-in for Minecraft 1.20.1's DamageType: a kind of damage, read from data/<namespace>/damage_type.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {}
