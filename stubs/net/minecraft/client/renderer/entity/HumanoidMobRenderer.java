// Stand-in for Minecraft 1.20.1's HumanoidMobRenderer: scales, poses and draws a humanoid mob with its texture.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class HumanoidMobRenderer<T extends Mob, M extends HumanoidModel<T>> {
    public final M model;

    protected HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { this.model = model; }

    public abstract ResourceLocation m_5478_(T entity);

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {}

    /** Renders one frame; fails when the texture is not among the mod's resources. */
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack) {
        ResourceLocation texture = m_5478_(entity);
        if (getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
        m_7546_(entity, poseStack, partialTick);
        model.m_6973_(entity, 0, 0, entity.f_19797_ + partialTick, 0, 0);
        model.m_7695_(poseStack, null, 0, 0, 1, 1, 1, 1);
    }
}
