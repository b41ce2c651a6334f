/*
 * Checks the mob's water habits: rising while in water, walking to the nearest water every
 * twentieth tick, and jumping into water at most once per 500 ticks.
 */
package com.tordalia;

import static org.junit.jupiter.api.Assertions.*;

import com.tordalia.entity.AquaSteveEntity;

import org.junit.jupiter.api.Test;

class WaterGoalsTest extends WorldTest {
    @Test
    void floatsUpInWater() {
        water(-2, 60, -2, 2, 63, 2);
        AquaSteveEntity mob = mob(0.5, 62, 0.5);
        // A downward speed of -0.5 is replaced by a climb of 0.04 per tick, giving 0.04 and then
        // 0.08, while the x speed is kept.
        mob.m_20334_(0.1, -0.5, 0);
        tick(1);
        assertEquals(0.04, mob.m_20184_().f_82480_, 1e-9);
        assertEquals(0.1, mob.m_20184_().f_82479_, 1e-9);
        tick(1);
        assertEquals(0.08, mob.m_20184_().f_82480_, 1e-9);
    }

    @Test
    void walksToTheNearestWaterOnTheTwentyTickBeat() {
        // The western block at x -8 is nearer than the eastern one at x 12, so on tick 20 the mob
        // steps west by 0.26 × 1.6 = 0.416.
        water(12, 63, 0, 12, 63, 0);
        water(-8, 63, 0, -8, 63, 0);
        AquaSteveEntity mob = mob(0.5, 63, 0.5);
        tick(19);
        assertEquals(0.5, mob.m_20185_());
        tick(1);
        assertEquals(0.5 - 0.26 * 1.6, mob.m_20185_(), 1e-6);
        tick(10);
        assertTrue(mob.isEntityNearWater());
    }

    @Test
    void teleportsIntoWaterAtMostOnceEvery500Ticks() {
        water(6, 63, -16, 16, 63, 16);
        AquaSteveEntity mob = mob(0.5, 64, 0.5);
        player(-30, 64, 0.5).creative = true;
        tick(1);
        assertTrue(mob.m_20069_(), "in the water after the jump");
        // Put back on land right after the jump, it stays out of the water.
        mob.m_6021_(0.5, 64, 0.5);
        tick(1);
        assertFalse(mob.m_20069_());
    }
}
