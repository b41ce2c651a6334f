/*
 * Draws the entity with a humanoid model built from AquaSteveModel's layer, gives every instance
 * the same texture, and scales the pose by 1.06 while the entity reports a grab, or by 1.0
 * otherwise.
 */
package com.tordalia.client.renderer;

import com.tordalia.TordaLia;
import com.tordalia.client.model.AquaSteveModel;
import com.tordalia.entity.AquaSteveEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AquaSteveRenderer extends HumanoidMobRenderer<AquaSteveEntity, AquaSteveModel<AquaSteveEntity>> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation(TordaLia.MOD_ID, "textures/entity/aquasteve.png");

    public AquaSteveRenderer(EntityRendererProvider.Context ctx) {
        // The model is created once per renderer from the layer registered under
        // AquaSteveModel.LAYER_LOCATION, so that layer must be registered before this constructor
        // runs.
        super(ctx, new AquaSteveModel<>(ctx.m_174023_(AquaSteveModel.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(AquaSteveEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(AquaSteveEntity entity, PoseStack poseStack, float partialTick) {
        // Slightly larger while holding a player
        float s = entity.isGrabbing() ? 1.06f : 1.0f;
        // The same factor goes to all three axes, so proportions stay fixed. isGrabbing reads
        // synced entity data, so the client sees the grab state set on the server.
        poseStack.m_85841_(s, s, s);
    }

}
