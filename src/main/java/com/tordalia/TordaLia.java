/*
 * Acts as the mod's entry point. Its constructor attaches the entity and sound registers and the
 * attribute listener to the mod event bus, and on the client it also adds the model and renderer
 * listeners.
 */
package com.tordalia;

import com.tordalia.client.ClientSetup;
import com.tordalia.entity.AquaSteveEntity;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(TordaLia.MOD_ID)
public class TordaLia {

    public static final String MOD_ID = "tordalia";

    public TordaLia() {
        // Every registration below hangs off this one bus, so it has to be fetched before any
        // register or listener is attached.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register entity type
        ModEntities.ENTITIES.register(modEventBus);

        // Register sounds
        ModSounds.SOUNDS.register(modEventBus);

        // Register entity attributes (required for spawning)
        modEventBus.addListener(this::onEntityAttributes);

        // Client-only setup — safe dist reference via DistExecutor
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            // These listeners sit inside the client-only runner so a dedicated server never loads
            // the renderer and model classes they reference.
            modEventBus.addListener(ClientSetup::onClientSetup);
            modEventBus.addListener(ClientSetup::onRegisterRenderers);
            modEventBus.addListener(ClientSetup::onRegisterLayers);
        });
    }

    private void onEntityAttributes(EntityAttributeCreationEvent event) {
        // Builds the attribute set from the entity's builder and stores it against the registered
        // AquaSteve type.
        event.put(ModEntities.AQUA_STEVE.get(), AquaSteveEntity.createAttributes().m_22265_());
    }
}
