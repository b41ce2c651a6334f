/*
 * Gives each test a fresh ServerLevel and helpers to fill water boxes, place entities, advance
 * ticks and count recorded sounds. The mod is loaded once per test class on the client dist,
 * before any test runs.
 */
package com.tordalia;

import com.tordalia.entity.AquaSteveEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;

/** A flat world of the stand-in, with the mod loaded by the host's part on the client dist. */
abstract class WorldTest {
    /**
     * JUnit makes a new test object for each test, so each test starts with an empty level.
     */
    final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void load() throws Exception { ModLoader.load(Dist.CLIENT); }

    /**
     * Both corners are inclusive, so -5,60,-5 to 5,63,5 fills 11 × 4 × 11 = 484 blocks.
     */
    void water(int x1, int y1, int z1, int x2, int y2, int z2) {
        for (int x = x1; x <= x2; x++)
            for (int y = y1; y <= y2; y++)
                for (int z = z1; z <= z2; z++) level.water.add(new BlockPos(x, y, z));
    }

    <T extends Entity> T add(T entity, double x, double y, double z) {
        // The position is set before the entity joins the level.
        entity.m_6021_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    AquaSteveEntity mob(double x, double y, double z) { return add(ModEntities.AQUA_STEVE.get().m_20615_(level), x, y, z); }

    Player player(double x, double y, double z) { return add(new Player(level), x, y, z); }

    void tick(int times) { for (int i = 0; i < times; i++) level.tick(); }

    /**
     * Matches on the location's path only, so the namespace is ignored.
     */
    long sounds(String path) { return level.sounds.stream().filter(s -> s.event().location().path().equals(path)).count(); }
}
