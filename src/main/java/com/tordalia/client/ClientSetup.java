/*
 * Holds the client listeners that the mod constructor adds. They register the AquaSteve renderer
 * factory and store the model's body layer definition under its layer location.
 */
package com.tordalia.client;

import com.tordalia.ModEntities;
import com.tordalia.client.model.AquaSteveModel;
import com.tordalia.client.renderer.AquaSteveRenderer;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ClientSetup {

    /**
     * Runs on client setup but does no work.
     */
    public static void onClientSetup(FMLClientSetupEvent event) {
    }

    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.AQUA_STEVE.get(), AquaSteveRenderer::new);
    }

    public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(AquaSteveModel.LAYER_LOCATION, AquaSteveModel::createBodyLayer);
    }
}
