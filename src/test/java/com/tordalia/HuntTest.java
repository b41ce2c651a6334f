/*
 * Checks the hunt. The mob targets survival players and speeds up by distance, and it repeats its
 * scream and water sounds on fixed intervals. While grabbing, it pulls a player, drains their air
 * and drowns them. It drags them toward water from land, and lets go after three hits by the
 * grabbed player, on death or on removal. Most tests build a pond and a player with WorldTest's
 * helpers, then tick the level and read the mob's and player's state.
 */
package com.tordalia;

import static org.junit.jupiter.api.Assertions.*;

import com.tordalia.entity.AquaSteveEntity;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

class HuntTest extends WorldTest {
    /**
     * The damage type is held directly rather than looked up, so no data file is read for these
     * hits.
     */
    static DamageSource hit(Entity attacker) { return new DamageSource(new Holder<>(new DamageType("player")), attacker); }

    /**
     * Reads the current movement speed, whose base is 0.26.
     */
    double speed(AquaSteveEntity mob) { return mob.m_21051_(Attributes.f_22279_).m_22135_(); }

    /** An AquaSteve in a pond, and a survival player at x on its shore, after one tick. */
    AquaSteveEntity grabbing(Player player, double x) {
        // Water spans x and z from -5 to 5 and y from 60 to 63, so the mob at y 63 sits in the top
        // layer and the player at y 64 stands on it.
        water(-5, 60, -5, 5, 63, 5);
        AquaSteveEntity mob = mob(0.5, 63, 0.5);
        add(player, x, 64, 0.5);
        tick(1);
        return mob;
    }

    @Test
    void targetsSurvivalPlayersFromWaterAndChasesFasterWhenClose() {
        water(-5, 60, -5, 5, 63, 5);
        AquaSteveEntity mob = mob(0.5, 63, 0.5);
        Player player = player(30.5, 64, 0.5);
        player.creative = true;
        tick(1);
        assertNull(mob.m_5448_());
        player.creative = false;
        tick(1);
        assertSame(player, mob.m_5448_());
        assertTrue(mob.isChasing());
        // At 30 blocks the speed is 1.5 times the base: 0.26 × 1.5 = 0.39.
        assertEquals(0.26 * 1.5, speed(mob), 1e-9);
        player.m_6021_(mob.m_20185_() + 10, 64, 0.5);
        tick(1);
        // At 10 blocks the factor is 1.9, giving 0.494.
        assertEquals(0.26 * 1.9, speed(mob), 1e-9);
        player.m_6021_(mob.m_20185_() + 85, 64, 0.5);
        tick(1);
        // At 85 blocks the target is dropped and the speed falls back to the base.
        assertNull(mob.m_5448_());
        assertFalse(mob.isChasing());
        assertEquals(0.26, speed(mob), 1e-9);
        player.m_6021_(mob.m_20185_() + 4, 64, 0.5);
        tick(1);
        // At 4 blocks the factor is 2.2, giving 0.572, even after a target was lost.
        assertEquals(0.26 * 2.2, speed(mob), 1e-9);
    }

    @Test
    void screamsEvery140TicksAndWaterPlaysEvery240() {
        // The strip runs from x -10 to 250 and the player is kept 20 blocks ahead each tick, so
        // the chase stays the same for all 241 ticks.
        water(-10, 62, -3, 250, 63, 3);
        AquaSteveEntity mob = mob(0.5, 63, 0.5);
        Player player = player(20.5, 64, 0.5);
        for (int t = 1; t <= 241; t++) {
            tick(1);
            player.m_6021_(mob.m_20185_() + 20, 64, 0.5);
            // Counts are read at each interval's edge: screams go from 1 to 2 between ticks 140
            // and 141, water sounds between 240 and 241, so both first play on tick 1.
            if (t == 1 || t == 140 || t == 141 || t == 240 || t == 241) {
                assertEquals(t > 140 ? 2 : 1, sounds("aquasteve_scream"), "tick " + t);
                assertEquals(t > 240 ? 2 : 1, sounds("water_ambient"), "tick " + t);
            }
        }
    }

    @Test
    void grabsPullsAndDrownsUntilThePlayerTurnsCreative() {
        Player player = new Player(level);
        // Sprinting is switched on before the grab so the test can see the grab end it.
        player.m_6858_(true);
        AquaSteveEntity mob = grabbing(player, 3.5);
        assertTrue(mob.isGrabbing());
        assertSame(mob, AquaSteveEntity.getGrabber(player));
        assertFalse(player.m_20142_());
        // The mob sits at smaller x than the player, so the pull shows as a negative x velocity.
        assertEquals(292, player.m_20146_());
        assertTrue(player.m_20184_().f_82479_ < 0, "pulled toward the mob");
        player.m_6858_(true);
        player.m_8119_();
        assertFalse(player.m_20142_(), "the player's own tick stops the sprint");
        // Moved 20 blocks off, the player is back at the mob's x after 38 more ticks and still has
        // full health.
        player.m_6021_(20, 64, 0.5);
        tick(38);
        assertEquals(mob.m_20185_(), player.m_20185_(), "snapped to the mob");
        assertEquals(20, player.m_21223_());
        // On the 40th tick of the grab, air reaches 0 and the first drowning hit takes 2 health,
        // under the mod's own drown message id.
        tick(1);
        assertEquals(0, player.m_20146_());
        assertEquals(18, player.m_21223_());
        assertEquals("tordalia.salmon_man_drown", player.m_21225_().type.value().msgId());
        player.creative = true;
        tick(1);
        assertFalse(mob.isGrabbing());
        assertNull(AquaSteveEntity.getGrabber(player));
    }

    @Test
    void onLandItDragsThePlayerTowardWater() {
        water(3, 62, -2, 8, 63, 2);
        AquaSteveEntity mob = mob(0.5, 64, 0.5);
        player(-1.5, 64, 0.5);
        tick(1);
        assertTrue(mob.isGrabbing());
        assertFalse(mob.m_20069_());
        tick(4);
        assertTrue(mob.m_20069_());
    }

    @Test
    void threeHitsByTheGrabbedPlayerFreeThem() {
        Player player = new Player(level);
        AquaSteveEntity mob = grabbing(player, 2.5);
        assertSame(mob, AquaSteveEntity.getGrabber(player));
        // Only hits whose attacker is the grabbed player count. One hit from another player and
        // one with no attacker leave the count alone, and the third hit from the grabbed player
        // frees them.
        mob.m_6469_(hit(player(-2.5, 64, 0.5)), 1);
        mob.m_6469_(hit(null), 1);
        mob.m_6469_(hit(player), 1);
        mob.m_6469_(hit(player), 1);
        assertTrue(mob.isGrabbing());
        mob.m_6469_(hit(player), 1);
        assertFalse(mob.isGrabbing());
        assertNull(AquaSteveEntity.getGrabber(player));
        // The player is at larger x than the mob, so they are thrown toward positive x and upward.
        assertTrue(player.m_20184_().f_82479_ > 0 && player.m_20184_().f_82480_ > 0, "knocked away");
        // The target is kept with no grab for 99 ticks, and the 100th tick after the release grabs
        // again.
        tick(99);
        assertSame(player, mob.m_5448_());
        assertFalse(mob.isGrabbing());
        tick(1);
        assertTrue(mob.isGrabbing());
    }

    @Test
    void dyingItScreamsAndLetsGoAndRemovedItLetsGo() {
        Player player = new Player(level);
        AquaSteveEntity mob = grabbing(player, 2.5);
        // Sounds are cleared so the counts below hold only what these hits play. A hurting hit
        // screams once, and the lethal 100 damage plays the death and decompose sounds and lets go
        // at once.
        level.sounds.clear();
        mob.m_6469_(hit(null), 1);
        assertEquals(1, sounds("aquasteve_scream"));
        mob.m_6469_(hit(null), 100);
        assertEquals(1, sounds("aquasteve_death_scream"));
        assertEquals(1, sounds("aquasteve_decompose"));
        assertNull(AquaSteveEntity.getGrabber(player));
        assertFalse(mob.isGrabbing());
        // After the host's tick the dead mob is gone from the level and the air stays at 292.
        tick(1);
        assertEquals(292, player.m_20146_(), "a dying mob drains no air");
        assertFalse(level.entities.contains(mob));

        AquaSteveEntity second = mob(0.5, 63, 0.5);
        tick(1);
        assertSame(second, AquaSteveEntity.getGrabber(player));
        // Discarding a mob releases its player too, not only killing it.
        second.m_142687_(Entity.RemovalReason.DISCARDED);
        assertNull(AquaSteveEntity.getGrabber(player));
    }
}
