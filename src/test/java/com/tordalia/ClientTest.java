/*
 * Checks the AquaSteve mob's client side. It covers the renderer's scale before and after a grab,
 * and the model's arm and head angles while chasing, in water and idle. It also checks that
 * ticking a mob on a client level grabs nobody and plays no sound.
 */
package com.tordalia;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.tordalia.client.model.AquaSteveModel;
import com.tordalia.client.renderer.AquaSteveRenderer;
import com.tordalia.entity.AquaSteveEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class ClientTest extends WorldTest {
    @Test
    void rendersLargerWhileGrabbing() {
        // The renderer comes from the provider registered at load, given a Context over the
        // registered layers; a layer that was never registered makes the Context throw.
        AquaSteveRenderer renderer = (AquaSteveRenderer) ModLoader.RENDERERS.get(ModEntities.AQUA_STEVE.get())
                .m_174010_(new EntityRendererProvider.Context(ModLoader.LAYERS));
        AquaSteveEntity mob = mob(0.5, 64, 0.5);
        PoseStack pose = new PoseStack();
        renderer.m_7392_(mob, 0, 0, pose);
        assertEquals(1.0f, pose.scaleX);
        mob.m_7327_(player(1.5, 64, 0.5));
        // A new PoseStack is needed because scaling multiplies into the stack's current values, so
        // reusing the first one would compound both frames.
        renderer.m_7392_(mob, 0, 0, pose = new PoseStack());
        assertEquals(1.06f, pose.scaleY);
    }

    @Test
    void animatesChaseWaterAndIdleAfresh() {
        AquaSteveModel<AquaSteveEntity> model = new AquaSteveModel<>(AquaSteveModel.createBodyLayer().m_171564_());
        AquaSteveEntity mob = mob(0.5, 63, 0.5);
        mob.setChasing(true);
        model.m_6973_(mob, 1, 1, 20, 0, 0);
        // The angles are saved so that a second identical call can show they are set each frame
        // rather than added to.
        float head = model.f_102808_.f_104203_, arm = model.f_102811_.f_104203_;
        assertEquals(-1.2566371, arm, 0.4);
        assertNotEquals(0, model.f_102813_.f_104203_);
        model.m_6973_(mob, 1, 1, 20, 0, 0);
        assertEquals(head, model.f_102808_.f_104203_, "nothing accumulates");
        mob.setChasing(false);
        water(0, 63, 0, 0, 63, 0);
        model.m_6973_(mob, 1, 1, 20, 0, 0);
        assertEquals(-1.0471976, model.f_102811_.f_104203_, 0.2);
        // With the water cleared and chasing off, the arm must be back at exactly zero, so no
        // chase or water pose lingers.
        level.water.clear();
        model.m_6973_(mob, 1, 1, 20, 0, 0);
        assertEquals(0, model.f_102811_.f_104203_);
        assertEquals(0, model.f_102808_.f_104203_, 0.08);
    }

    @Test
    void onAClientLevelTheMobDoesNoServerWork() {
        // A Level made with true is the client side, since ServerLevel passes false; even with a
        // target and water in reach, a tick must grab nobody and record no sound.
        Level client = new Level(true);
        AquaSteveEntity mob = ModEntities.AQUA_STEVE.get().m_20615_(client);
        Player player = new Player(client);
        player.m_6021_(1, 0, 0);
        client.entities.add(player);
        client.water.add(new BlockPos(2, 0, 0));
        mob.m_6710_(player);
        mob.m_8119_();
        assertNull(AquaSteveEntity.getGrabber(player));
        assertTrue(client.sounds.isEmpty());
    }
}
