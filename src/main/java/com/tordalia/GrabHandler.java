package com.tordalia;

import com.tordalia.entity.AquaSteveEntity;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = TordaLia.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GrabHandler {

    /**
     * Each tick, check if the Player is currently grabbed by a living AquaSteveEntity.
     * If so, keep the player from sprinting.
     */
    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingTickEvent event) {
        // Every living entity's tick arrives here, so non-players return at once.
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().f_46443_) return; // server-side only

        AquaSteveEntity grabber = AquaSteveEntity.getGrabber(player);
        // No grabber, or one that fails the liveness check, leaves the player untouched. The false
        // flag is reapplied every tick, so it stops as soon as the grab ends.
        if (grabber == null || !grabber.m_6084_()) return;

        player.m_6858_(false);
    }
}
