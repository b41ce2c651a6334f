package com.tordalia;

import com.tordalia.entity.AquaSteveEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = TordaLia.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SpawnHandler {

    /** How often (in ticks) to run the spawn check (15 seconds) */
    private static final int CHECK_INTERVAL = 300;

    /** Radius around the player to look for a water source block */
    private static final int WATER_SCAN_RADIUS = 16;

    /** Maximum number of AquaSteve entities allowed near a player */
    private static final int MAX_AQUASTEVE_TOTAL = 1;

    /** Minimum distance from player to spawn (in blocks) */
    private static final int SPAWN_RADIUS = 14;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in two phases. Keeping only END runs the check once per tick, not
        // twice.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        Level level = player.m_9236_();

        if (level.f_46443_) return; // server-side only
        // The counter belongs to the level, so every player in it is checked on the same ticks,
        // for example 300, 600 and 900.
        if (level.m_46467_() % CHECK_INTERVAL != 0) return; // only check every CHECK_INTERVAL ticks

        // Only at night OR in caves (sky not visible)
        boolean isDark = level.m_7445_() >= 4 || !level.m_45527_(player.m_20183_());
        if (!isDark) return;

        // Water must be nearby
        if (!isPlayerNearWater(player, level)) return;

        // This cast holds only because the client side has already returned above.
        ServerLevel serverLevel = (ServerLevel) level;

        // Don't spawn if one already exists near this player (within 80 blocks)
        List<AquaSteveEntity> existing = serverLevel.m_45976_(
            AquaSteveEntity.class,
            player.m_20191_().m_82400_(80.0)
        );
        // With MAX_AQUASTEVE_TOTAL at 1, any single existing AquaSteve in the 80-block box blocks
        // the spawn.
        if (existing.size() >= MAX_AQUASTEVE_TOTAL) return;

        // Find a water spawn position around the player
        BlockPos spawnPos = findWaterSpawnPos(player, level);
        if (spawnPos == null) return;

        // Spawn the entity
        AquaSteveEntity aquaSteve = ModEntities.AQUA_STEVE.get().m_20615_(serverLevel);
        // A null result skips this interval; nothing is retried until the next check.
        if (aquaSteve == null) return;

        // Adding 0.5 centres the mob on the water block. Yaw is random in 0 to 360 and pitch is 0.
        aquaSteve.m_7678_(
            spawnPos.m_123341_() + 0.5,
            spawnPos.m_123342_(),
            spawnPos.m_123343_() + 0.5,
            level.f_46441_.m_188501_() * 360F, 0
        );

        // This call runs before the entity is added to the level on the next statement.
        aquaSteve.m_6518_(serverLevel, level.m_6436_(spawnPos),
            MobSpawnType.NATURAL, null, null);

        serverLevel.m_7967_(aquaSteve);
    }

    /**
     * Check if there is a water block within WATER_SCAN_RADIUS of the player.
     */
    public static boolean isPlayerNearWater(Player player, Level level) {
        // The scan covers up to 33 x 7 x 33 = 7623 blocks and stops at the first water block.
        // Vertical reach is only ±3, much flatter than the horizontal ±16.
        BlockPos center = player.m_20183_();
        for (int dx = -WATER_SCAN_RADIUS; dx <= WATER_SCAN_RADIUS; dx++) {
            for (int dy = -3; dy <= 3; dy++) {
                for (int dz = -WATER_SCAN_RADIUS; dz <= WATER_SCAN_RADIUS; dz++) {
                    BlockPos check = center.m_7918_(dx, dy, dz);
                    if (level.m_6425_(check).m_205070_(FluidTags.f_13131_)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Find a water block position at least SPAWN_RADIUS blocks from the player.
     * Tries up to 20 random positions in a ring around the player.
     */
    private static BlockPos findWaterSpawnPos(Player player, Level level) {
        BlockPos playerPos = player.m_20183_();
        // Finding water here does not guarantee a spawn spot. This search tries only 20 columns,
        // each 14 or more blocks out.
        for (int attempt = 0; attempt < 20; attempt++) {
            double angle = level.f_46441_.m_188500_() * Math.PI * 2;
            int radius = SPAWN_RADIUS + level.f_46441_.m_188503_(6);

            // The int cast truncates toward zero, so offsets shrink slightly. For example, cos 0.7
            // at radius 14 gives 9.8, which becomes 9.
            int x = playerPos.m_123341_() + (int)(Math.cos(angle) * radius);
            int z = playerPos.m_123343_() + (int)(Math.sin(angle) * radius);

            // Scan downward from just above the player's Y to find water
            for (int y = playerPos.m_123342_() + 3; y >= playerPos.m_123342_() - 5; y--) {
                BlockPos check = new BlockPos(x, y, z);
                if (level.m_6425_(check).m_205070_(FluidTags.f_13131_)) {
                    return check;
                }
            }
        }
        // Returning null after 20 empty columns makes the caller skip this interval.
        return null;
    }
}
