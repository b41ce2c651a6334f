// Stand-in for Forge's ForgeRegistries: the registries the mod fills.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;

public final class ForgeRegistries {
    /**
     * A plain Registry here, where Forge's field holds an IForgeRegistry.
     */
    public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>(new ResourceLocation("minecraft", "entity_type"), null);
    public static final Registry<SoundEvent> SOUND_EVENTS = new Registry<>(new ResourceLocation("minecraft", "sound_event"), null);
}
