// The example: plays the host of a single-player game (client dist) in a flat world, and prints what happens.
package example;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.tordalia.entity.AquaSteveEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public class SinglePlayer {
    /** Arguments: ticks, sky darkness, the player's x,y,z, then one or more boxes of water x1,y1,z1,x2,y2,z2. */
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        ServerLevel level = new ServerLevel();
        level.skyDarken = Integer.parseInt(args[1]);
        for (int i = 3; i < args.length; i++) {
            int[] b = Arrays.stream(args[i].split(",")).mapToInt(Integer::parseInt).toArray();
            for (int x = b[0]; x <= b[3]; x++)
                for (int y = b[1]; y <= b[4]; y++)
                    for (int z = b[2]; z <= b[5]; z++) level.water.add(new BlockPos(x, y, z));
        }
        double[] at = Arrays.stream(args[2].split(",")).mapToDouble(Double::parseDouble).toArray();
        Player player = new Player(level);
        player.m_6021_(at[0], at[1], at[2]);
        level.m_7967_(player);

        Map<Entity, LivingEntity> targets = new HashMap<>();
        Set<Entity> grabbing = new HashSet<>();
        int sounds = 0, air = player.m_20146_();
        float health = player.m_21223_();
        for (int tick = 1; tick <= Integer.parseInt(args[0]); tick++) {
            level.tick();
            String when = "tick " + tick + ": ";
            for (Entity entity : level.entities) {
                if (!(entity instanceof AquaSteveEntity mob)) continue;
                if (!targets.containsKey(mob)) System.out.printf("%sAquaSteve appears at %.1f %.1f %.1f%n", when, mob.m_20185_(), mob.m_20186_(), mob.m_20189_());
                if (targets.get(mob) != mob.m_5448_()) System.out.println(when + "AquaSteve targets " + (mob.m_5448_() == null ? "nobody" : "the player"));
                targets.put(mob, mob.m_5448_());
                if (mob.isGrabbing() ? grabbing.add(mob) : grabbing.remove(mob)) System.out.println(when + "AquaSteve " + (mob.isGrabbing() ? "grabs the player" : "lets go"));
            }
            for (; sounds < level.sounds.size(); sounds++) {
                Level.Sound sound = level.sounds.get(sounds);
                System.out.println(when + "sound " + sound.event().location() + " at " + sound.pos().x() + " " + sound.pos().y() + " " + sound.pos().z());
            }
            if (player.m_20146_() != air) System.out.println(when + "player air " + (air = player.m_20146_()));
            if (player.m_21223_() != health) System.out.println(when + "player health " + (health = player.m_21223_()));
        }
    }
}
