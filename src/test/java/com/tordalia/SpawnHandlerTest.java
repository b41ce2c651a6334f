/*
 * Checks spawning near a player. With darkness and water in range, one AquaSteve appears on the
 * 300th tick, 12.5 to 19 blocks away at the water surface, and no second appears while it lives.
 * Daylight under an open sky, or water too far away, spawns none.
 */
package com.tordalia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.tordalia.entity.AquaSteveEntity;

import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

class SpawnHandlerTest extends WorldTest {
    /**
     * Lists only the AquaSteve entities, leaving the player out.
     */
    List<AquaSteveEntity> mobs() { return level.entities.stream().filter(AquaSteveEntity.class::isInstance).map(AquaSteveEntity.class::cast).toList(); }

    @Test
    void oneAppearsInWaterInTheRingAtNightAndNoSecondWhileItLives() {
        level.skyDarken = 4;
        water(-25, 60, -25, 25, 63, 25);
        Player player = player(0.5, 64, 0.5);
        player.creative = true; // so that it stays where it appeared
        tick(299);
        assertEquals(List.of(), mobs());
        tick(1);
        AquaSteveEntity mob = mobs().get(0);
        // Distance is measured in x and z only, from the player's position.
        double distance = Math.hypot(mob.m_20185_() - 0.5, mob.m_20189_() - 0.5);
        assertTrue(distance >= 12.5 && distance <= 19, "distance " + distance);
        assertEquals(63, mob.m_20186_());
        tick(600);
        assertEquals(List.of(mob), mobs());
    }

    @Test
    void onlyInTheDarkAndNearWater() {
        record Case(int darkness, boolean sky, boolean water, int spawned) {}
        // Darkness 0 still spawns once when the sky is hidden, while darkness 4 without water near
        // the player spawns nothing.
        for (Case c : List.of(new Case(0, true, true, 0), new Case(0, false, true, 1), new Case(4, true, false, 0))) {
            // Each case takes a fresh test object, and with it a fresh level, so mobs from one
            // case can't count in the next.
            SpawnHandlerTest world = new SpawnHandlerTest();
            world.level.skyDarken = c.darkness();
            world.level.skyVisible = c.sky();
            if (c.water()) world.water(-20, 62, -20, 20, 63, 20);
            else world.water(40, 62, 40, 50, 63, 50);
            world.player(0.5, 64, 0.5).creative = true;
            world.tick(300);
            assertEquals(c.spawned(), world.mobs().size(), c.toString());
        }
    }
}
