// Stand-in for Minecraft 1.20.1's Level: water, sky, time, entities and sounds, as the host sets them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    public final Set<BlockPos> water = new HashSet<>();
    public final List<Entity> entities = new ArrayList<>();
    /** Every sound played, in order. */
    public final List<Sound> sounds = new ArrayList<>();
    public long gameTime;
    /** 0 by day; 4 or more at night. */
    public int skyDarken;
    /** False in a cave. */
    public boolean skyVisible = true;
    private final RegistryAccess registryAccess = new RegistryAccess();

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public long m_46467_() { return gameTime; }
    public int m_7445_() { return skyDarken; }
    /**
     * The position is ignored, so one flag answers for every block, where the game checks the sky
     * above that block.
     */
    public boolean m_45527_(BlockPos pos) { return skyVisible; }
    public FluidState m_6425_(BlockPos pos) { return new FluidState(water.contains(pos)); }
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(type::isInstance).filter(e -> e.m_20191_().m_82381_(box)).map(type::cast).toList();
    }

    @Nullable
    public Player m_45930_(Entity from, double distance) {
        return entities.stream().filter(e -> e instanceof Player && from.m_20270_(e) <= distance)
                .min(Comparator.comparingDouble(from::m_20270_)).map(Player.class::cast).orElse(null);
    }

    /**
     * Only records the sound here, ignoring volume and pitch, where the game plays it to nearby
     * players.
     */
    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, pos));
    }

    public void m_7106_(Object particle, double x, double y, double z, double dx, double dy, double dz) {}
    public RegistryAccess m_9598_() { return registryAccess; }

    public record Sound(SoundEvent event, BlockPos pos) {}
}
