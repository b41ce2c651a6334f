// Stand-in for Minecraft 1.20.1's EntityDataSerializers: the kind of a synched value.
package net.minecraft.network.syncher;

public final class EntityDataSerializers<T> {
    public static final EntityDataSerializers<Boolean> f_135035_ = new EntityDataSerializers<>();
}
