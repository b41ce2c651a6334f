/*
 * Poses a humanoid model for AquaSteve each frame, picking one of three sets from entity state: a
 * twitching chase, a slow bob in water, or a near-still idle. The parent pose runs first, then
 * each branch adds to or replaces single part angles; parts a branch skips keep the parent's pose.
 */
package com.tordalia.client.model;

import com.tordalia.TordaLia;
import com.tordalia.entity.AquaSteveEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Humanoid model for AquaSteve with twitching chase, underwater and idle animations.
 */
public class AquaSteveModel<T extends AquaSteveEntity> extends HumanoidModel<T> {

    public static final ModelLayerLocation LAYER_LOCATION =
        new ModelLayerLocation(new ResourceLocation(TordaLia.MOD_ID, "aquasteve"), "main");

    public AquaSteveModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // Reuses the parent humanoid mesh with a zero offset and lays it out on a 64 by 64
        // texture.
        MeshDefinition mesh = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // Must run before the branches, since it sets the base angles that the += lines build on.
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        boolean chasing = entity.isChasing();
        boolean inWater = entity.m_20069_();

        // Chasing is checked first, so a chasing entity in water still uses the chase pose.
        if (chasing) {
            // Running animation
            float t = ageInTicks * 0.8F;

            // Head twitches
            f_102808_.f_104203_ += Mth.m_14031_(t * 1.5F) * 0.55F;
            // Pitch and yaw twitches add to the parent's look angles; the third axis is set
            // outright. At ageInTicks 20, t is 16, so these use arguments 24, 33.6 and 28.8.
            f_102808_.f_104204_ += Mth.m_14089_(t * 2.1F) * 0.45F;
            f_102808_.f_104205_  = Mth.m_14031_(t * 1.8F) * 0.25F;

            // Arms raised forward, swaying
            f_102811_.f_104203_ = -1.2566371F + Mth.m_14031_(t * 0.9F) * 0.4F;
            // -1.2566371 radians is about -72 degrees; each arm sways up to 0.4 around it at
            // different rates, so they drift out of step.
            f_102812_.f_104203_ = -1.2566371F + Mth.m_14089_(t * 1.1F) * 0.4F;
            f_102811_.f_104205_  = Mth.m_14031_(t * 0.7F) * 0.3F - 0.2F;
            f_102812_.f_104205_  = -Mth.m_14089_(t * 0.7F) * 0.3F + 0.2F;

            // Body lurches
            f_102810_.f_104205_  = Mth.m_14031_(t * 0.5F) * 0.18F;
            f_102810_.f_104203_  = Mth.m_14089_(t * 0.4F) * 0.1F;

            // Legs — fast scramble
            f_102813_.f_104203_ =  Mth.m_14089_(limbSwing * 1.6F)           * 1.2F * limbSwingAmount;
            // The pi offset keeps this leg half a cycle from the other so they alternate; at
            // limbSwingAmount 0 both angles are 0.
            f_102814_.f_104203_ =  Mth.m_14089_(limbSwing * 1.6F + 3.1415927F) * 1.2F * limbSwingAmount;

        } else if (inWater) {
            // Bobbing arms underwater
            float wave = ageInTicks * 0.1F;
            f_102808_.f_104203_ += Mth.m_14031_(wave) * 0.15F;
            f_102808_.f_104204_ += Mth.m_14089_(wave * 0.7F) * 0.12F;

            // Arms tuck slightly inward
            f_102811_.f_104203_ = -1.0471976F + Mth.m_14031_(wave * 0.6F) * 0.2F;
            // -1.0471976 radians is about -60 degrees, lower than the chase reach, and wave
            // advances at one eighth of the chase rate.
            f_102812_.f_104203_ = -1.0471976F + Mth.m_14089_(wave * 0.6F) * 0.2F;
            f_102811_.f_104205_  = 0.4F + Mth.m_14031_(wave) * 0.15F;
            f_102812_.f_104205_  = -0.4F - Mth.m_14089_(wave) * 0.15F;

            // Slow drift
            f_102810_.f_104203_  = Mth.m_14031_(wave * 0.4F) * 0.1F;

        } else {
            // Idle — stands nearly still
            float idle = ageInTicks * 0.08F;
            // Idle uses the slowest rate and smallest amplitudes; arms and legs keep the parent's
            // pose.
            f_102808_.f_104203_ += Mth.m_14031_(idle * 1.2F) * 0.08F;
            f_102808_.f_104204_ += Mth.m_14089_(idle * 0.9F) * 0.06F;
            // Body barely moves
            f_102810_.f_104205_  = Mth.m_14031_(idle * 0.5F) * 0.05F;
        }
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight,
                        int packedOverlay, float red, float green, float blue, float alpha) {
        super.m_7695_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
