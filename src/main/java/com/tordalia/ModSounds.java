/*
 * Declares four sound events in a deferred register keyed by the mod id. Each entry's supplier
 * builds its event from a location that reuses the registration name, so the registry key and the
 * sound's own id match.
 */
package com.tordalia;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUNDS =
        DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, TordaLia.MOD_ID);

    /**
     * These handles resolve through get() only after SOUNDS is attached to the mod event bus and
     * registration has run. Each name must stay unique within this register.
     */
    public static final RegistryObject<SoundEvent> AQUASTEVE_SCREAM =
        SOUNDS.register("aquasteve_scream",
            () -> SoundEvent.m_262824_(
                new ResourceLocation(TordaLia.MOD_ID, "aquasteve_scream")));

    public static final RegistryObject<SoundEvent> WATER_AMBIENT =
        SOUNDS.register("water_ambient",
            () -> SoundEvent.m_262824_(
                new ResourceLocation(TordaLia.MOD_ID, "water_ambient")));

    public static final RegistryObject<SoundEvent> AQUASTEVE_DEATH_SCREAM =
        SOUNDS.register("aquasteve_death_scream",
            () -> SoundEvent.m_262824_(
                new ResourceLocation(TordaLia.MOD_ID, "aquasteve_death_scream")));

    public static final RegistryObject<SoundEvent> AQUASTEVE_DECOMPOSE =
        SOUNDS.register("aquasteve_decompose",
            () -> SoundEvent.m_262824_(
                new ResourceLocation(TordaLia.MOD_ID, "aquasteve_decompose")));
}
