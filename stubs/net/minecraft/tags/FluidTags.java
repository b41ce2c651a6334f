// Stand-in for Minecraft 1.20.1's FluidTags: the water tag.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public final class FluidTags {
    public static final ResourceLocation f_13131_ = new ResourceLocation("minecraft", "water");
}
