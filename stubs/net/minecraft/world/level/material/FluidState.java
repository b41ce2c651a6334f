// Stand-in for Minecraft 1.20.1's FluidState: water or nothing.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;

public record FluidState(boolean water) {
    public boolean m_205070_(ResourceLocation tag) { return water && tag.equals(FluidTags.f_13131_); }
}
