/*
 * Defines a hostile amphibious mob whose server tick does most of the work: it sets the chase flag
 * from its current target, scales speed by distance, starts a grab when a targeted player comes
 * within 3.5, and while grabbing pulls that player in, drains their air and steers toward water.
 * Grab state lives in grabbedPlayer, lastGrabbedPlayer, the hit counter and the cooldown, plus a
 * static map from player UUID to grabber that getGrabber reads. startGrab and releaseGrab set and
 * clear both the synced GRABBING flag and that map entry. Three nested goals handle rising in
 * water, walking back to water when idle, and picking a target only while near water. On the
 * client, the tick only spawns particles.
 */
package com.tordalia.entity;

import com.tordalia.ModSounds;
import com.tordalia.TordaLia;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * AquaSteveEntity — "The Salmon Man".
 *
 * Key features:
 *  - Targets the nearest player while it is near water
 *  - GRAB ATTACK: within 3.5 blocks of its target, holds the player and drags them toward water
 *  - Per-player grab tracking
 *  - Teleports to nearby water when idle on land
 *  - Screams while chasing
 *  - Water-themed ambient sounds
 */
public class AquaSteveEntity extends Monster {

    /**
     * Both flags are synced entity data, so the client can read them. GRABBING is written only by
     * startGrab and releaseGrab, and CHASING only by setChasing.
     */
    private static final EntityDataAccessor<Boolean> CHASING =
            SynchedEntityData.m_135353_(AquaSteveEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> GRABBING =
            SynchedEntityData.m_135353_(AquaSteveEntity.class, EntityDataSerializers.f_135035_);

    /** Damage type used when a grabbed player runs out of air. */
    public static final ResourceKey<DamageType> SALMON_MAN_DROWN_KEY =
            ResourceKey.m_135785_(Registries.f_268580_,
                    new ResourceLocation(TordaLia.MOD_ID, "salmon_man_drown"));

    // ── Per-player grab map ──────────────────────────────────────────────────
    private static final Map<UUID, AquaSteveEntity> GRABBED_MAP = new HashMap<>();

    /**
     * Non-null exactly while a grab is active. tickGrab, the grab check and the target goal's stop
     * logic all test it.
     */
    @Nullable private Player  grabbedPlayer     = null;
    /** Kept after grab releases so AI can still target them within 80 blocks. */
    @Nullable private Player  lastGrabbedPlayer = null;
    /**
     * Counts down from 3 on each accepted hit by the held player. grabCooldown is set to 100 by
     * releaseGrab and drops by one per server tick, and no new grab starts until it reaches 0.
     */
    private int   grabHitsRemaining = 3;
    private int   grabCooldown      = 0;

    /**
     * Tick counters that are checked at zero or below, reset to 140, 240 or 500 when their action
     * fires, and decremented at the end of each server tick.
     */
    private int screamCooldown       = 0;
    private int ambientCooldown      = 0;
    private int waterTeleportCooldown = 0;

    /** Base movement speed. */
    private static final double BASE_SPEED = 0.26;

    public AquaSteveEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_274367_(1.0f);
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        // AmphibiousPathNavigation lets the mob path both on land and underwater
        return new AmphibiousPathNavigation(this, level);
    }

    // ── Attributes ─────────────────────────────────────────────────────────

    public static AttributeSupplier.Builder createAttributes() {
        // BASE_SPEED is reused by the tick and by ReturnToWaterGoal to reset speed, so changing it
        // here shifts every chase multiplier as well.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_,  80.0)
                .m_22268_(Attributes.f_22279_,  BASE_SPEED)
                .m_22268_(Attributes.f_22277_,  80.0)
                .m_22268_(Attributes.f_22281_,   0.0)
                .m_22268_(Attributes.f_22278_,   1.0)
                .m_22268_(Attributes.f_22284_,   2.0);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both flags must be registered here before isChasing or isGrabbing can read them. Both
        // start false.
        this.f_19804_.m_135372_(CHASING, false);
        this.f_19804_.m_135372_(GRABBING, false);
    }

    public boolean isChasing()  { return this.f_19804_.m_135370_(CHASING); }
    public void setChasing(boolean v) { this.f_19804_.m_135381_(CHASING, v); }
    public boolean isGrabbing() { return this.f_19804_.m_135370_(GRABBING); }

    // ── AI goals ───────────────────────────────────────────────────────────

    protected void m_8099_() {
        // Lower numbers win conflicts. ChaseFloatGoal claims only the JUMP flag, so it can run
        // alongside the movement goals.
        this.f_21345_.m_25352_(0, new ChaseFloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, true));
        this.f_21345_.m_25352_(2, new ReturnToWaterGoal(this));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 0.5));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));

        // Targets the nearest player while this mob is near water
        this.f_21346_.m_25352_(1, new WaterProximityTargetGoal(this));
    }

    // ── Tick ───────────────────────────────────────────────────────────────

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.m_9236_().f_46443_) {
            spawnHorrorParticles();
            return; // client only needs visuals
        }

        // ── Grab cooldown ──
        if (grabCooldown > 0) grabCooldown--;

        // ── Re-engage after grab release so AI pathfinds to them ──
        // Within the cooldown window the last grabbed player is re-targeted
        // so the AI doesn't go passive mid-chase.
        if (grabCooldown > 0 && grabbedPlayer == null
                && lastGrabbedPlayer != null && lastGrabbedPlayer.m_6084_()
                && this.m_20270_(lastGrabbedPlayer) < 80f) {
            this.m_6710_(lastGrabbedPlayer);
        }
        // Once the cooldown runs out without a new grab, the remembered player is dropped and the
        // re-targeting above stops.
        if (grabCooldown == 0 && lastGrabbedPlayer != null && grabbedPlayer == null) {
            lastGrabbedPlayer = null;
        }

        // ── Chasing state from target ──
        boolean chasingNow = this.m_5448_() instanceof Player;
        this.setChasing(chasingNow);

        // ── Speed: range-based escalation ────────────────────────────────────
        // Point-blank (<5):  noticeably faster — player knows something is wrong
        // Close    (5-14):   quick — can't ignore it
        // Far      (>14):    stalk speed — still relentless, always catching up
        if (chasingNow && this.m_5448_() != null) {
            double dist = this.m_20270_(this.m_5448_());
            // With BASE_SPEED 0.26, a target 4 away gives 0.26 * 2.2 = 0.572, one 10 away gives
            // 0.494, and one 20 away gives 0.39.
            double mult = dist < 5 ? 2.2 : dist < 14 ? 1.9 : 1.5;
            this.m_21051_(Attributes.f_22279_)
                    .m_22100_(BASE_SPEED * mult);
        } else {
            // When there is no player target, speed is reset to the base every tick, undoing any
            // multiplier.
            this.m_21051_(Attributes.f_22279_)
                    .m_22100_(BASE_SPEED);
        }

        // ── Grab check (independent of attack AI) ──
        if (chasingNow && grabbedPlayer == null && grabCooldown == 0
                && this.m_5448_() instanceof Player nearPlayer
                && this.m_20270_(nearPlayer) < 3.5
                && !nearPlayer.m_7500_() && !nearPlayer.m_5833_()) {
            // This check runs every tick, apart from the m_7327_ path, so a grab can begin at 3.5
            // without a melee swing. Both paths require no held player and a zero cooldown, so a
            // second grab cannot start on top of the first.
            startGrab(nearPlayer);
        }

        // ── Tick active grab ──
        if (grabbedPlayer != null) {
            // tickGrab may end the grab, which clears grabbedPlayer and starts the 100-tick
            // cooldown.
            tickGrab();
        }

        // ── Sounds and water teleport based on the nearest player ──
        Player nearest = this.m_9236_().m_45930_(this, 80.0);
        if (nearest != null) {
            double dist = this.m_20270_(nearest);

            // Water ambient
            if (ambientCooldown <= 0 && dist < 35) {
                // The ambient sound plays at the player's position, and only when water is near
                // the player. Its cooldown resets only when it plays, so the check repeats every
                // tick while the player is dry.
                if (isNearWater(nearest.m_20183_())) {
                    this.m_9236_().m_5594_(null, nearest.m_20183_(),
                            ModSounds.WATER_AMBIENT.get(),
                            SoundSource.HOSTILE, 1.0f, 0.9f + f_19796_.m_188501_() * 0.2f);
                    ambientCooldown = 240;
                }
            }

            // Scream
            if (screamCooldown <= 0 && chasingNow && dist < 28) {
                this.m_9236_().m_5594_(null, this.m_20183_(),
                        ModSounds.AQUASTEVE_SCREAM.get(),
                        SoundSource.HOSTILE, 1.2f, 0.85f + f_19796_.m_188501_() * 0.3f);
                screamCooldown = 140;
            }

            // Water teleport
            if (waterTeleportCooldown <= 0 && !isNearWater(this.m_20183_()) && !chasingNow) {
                tryTeleportToWater();
                waterTeleportCooldown = 500;
            }
        }

        // Decrements come after the checks, so a counter reset to 140 this tick blocks the next
        // 140 ticks.
        if (screamCooldown > 0)        screamCooldown--;
        if (ambientCooldown > 0)       ambientCooldown--;
        if (waterTeleportCooldown > 0) waterTeleportCooldown--;
    }

    // ── Attack vs Grab ─────────────────────────────────────────────────────

    @Override
    public boolean m_7327_(Entity target) {
        // Returning true counts as a successful hit even though no damage is dealt here.
        // Non-players and creative or spectator players return false.
        if (!(target instanceof Player player)) return false;
        if (player.m_7500_() || player.m_5833_()) return false;

        if (grabbedPlayer == null && grabCooldown == 0) {
            startGrab(player);
        }
        // Damage is handled in tickGrab()
        return true;
    }

    /**
     * Each grab starts with 3 hits to escape. The map entry is keyed by UUID, so a grab by another
     * instance replaces this one's entry.
     */
    private void startGrab(Player player) {
        grabbedPlayer     = player;
        lastGrabbedPlayer = player;
        grabHitsRemaining = 3;
        GRABBED_MAP.put(player.m_20148_(), this);
        this.f_19804_.m_135381_(GRABBING, true);
        this.m_9236_().m_5594_(null, this.m_20183_(),
                ModSounds.AQUASTEVE_SCREAM.get(),
                SoundSource.HOSTILE, 1.5f, 0.65f);
    }

    /**
     * Can be called with nothing held: it still clears GRABBING, resets the hit counter and starts
     * the cooldown, which is why the death and removal paths call it unconditionally.
     */
    private void releaseGrab() {
        if (grabbedPlayer != null) {
            GRABBED_MAP.remove(grabbedPlayer.m_20148_());
            grabbedPlayer = null;
        }
        this.f_19804_.m_135381_(GRABBING, false);
        grabHitsRemaining = 3; // reset for next grab
        grabCooldown = 100;    // ~5s before grabbing again
    }

    private void tickGrab() {
        if (grabbedPlayer == null) return;
        // A held player who is no longer alive, or is in creative, ends the grab at once.
        if (!grabbedPlayer.m_6084_() || grabbedPlayer.m_7500_()) {
            releaseGrab();
            return;
        }

        // ── Navigation: sink while holding underwater, head for water on land ─
        // The mob physically pulls the player — not floating beside them.
        if (this.m_20069_()) {
            // Sink while dragging the player under.
            this.m_20256_(this.m_20184_().m_82520_(0, -0.03, 0));
        } else {
            // On land this scans up to 40 rings every tick while holding a player. A null result
            // leaves the current path unchanged.
            BlockPos water = findNearestWater();
            if (water != null) {
                this.m_21573_().m_26519_(
                        water.m_123341_() + 0.5, water.m_123342_(), water.m_123343_() + 0.5, 1.8);
            }
        }

        // ── Pull player toward mob ────────────────────────────────────────────
        // Teleport if >4 blocks away (direct snap), otherwise apply gentle pull.
        double holdX = this.m_20185_();
        double holdY = this.m_20186_();
        double holdZ = this.m_20189_();
        double dx = holdX - grabbedPlayer.m_20185_();
        double dy = holdY - grabbedPlayer.m_20186_();
        double dz = holdZ - grabbedPlayer.m_20189_();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

        // Example: mob at (0,64,0) and player at (3,64,1) gives a distance of about 3.16, so the
        // velocity becomes (0.6, 0, 0.2). In water the y value becomes min(0, -0.02) = -0.02,
        // which pulls the player down.
        if (dist > 4.0) {
            // Too far apart — snap so player stays within grab range
            grabbedPlayer.m_6021_(holdX, holdY, holdZ);
        } else {
            // In range — apply velocity pull; underwater the pull always drags the player down
            double pullY = dy * 0.2;
            double pull  = 0.2;
            grabbedPlayer.m_20334_(
                    dx * pull,
                    this.m_20069_() ? Math.min(pullY, -0.02) : pullY,
                    dz * pull);
        }
        // Held players can't sprint
        grabbedPlayer.m_6858_(false);

        // Drain air so player must break free before drowning
        int air = grabbedPlayer.m_20146_() - 8;
        grabbedPlayer.m_20301_(air);
        if (air <= -20) {
            grabbedPlayer.m_20301_(0);
            grabbedPlayer.m_6469_(salmonManDrownSource(), 2.0f);
        }

        // Force chase target so AI keeps pathfinding
        this.m_6710_(grabbedPlayer);
    }

    /**
     * Looks up SALMON_MAN_DROWN_KEY in the level's damage type registry, so a damage type must
     * exist under that key.
     */
    private DamageSource salmonManDrownSource() {
        return new DamageSource(
                this.m_9236_().m_9598_()
                        .m_175515_(Registries.f_268580_)
                        .m_246971_(SALMON_MAN_DROWN_KEY));
    }

    /** Player can escape by dealing 3 hits. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The counter drops only when super accepted the damage and the attacker is the held
        // player. Hits from anyone else do not help the player escape.
        boolean result = super.m_6469_(source, amount);
        if (result && grabbedPlayer != null
                && source.m_7639_() instanceof Player attacker
                && attacker == grabbedPlayer) {
            grabHitsRemaining--;
            this.m_9236_().m_5594_(null, this.m_20183_(),
                    ModSounds.AQUASTEVE_SCREAM.get(),
                    SoundSource.HOSTILE, 0.7f, 1.4f);
            // The grab is released before the push so tickGrab cannot pull the player back.
            // Example: a player 1 block east gives (1, 0.5, 0), which normalizes to about (0.894,
            // 0.447, 0) and scales to about (1.07, 0.54, 0).
            if (grabHitsRemaining <= 0) {
                Player escaped = grabbedPlayer;
                releaseGrab();
                // Knock player away
                Vec3 escape = new Vec3(
                        escaped.m_20185_() - this.m_20185_(), 0.5,
                        escaped.m_20189_() - this.m_20189_()).m_82541_().m_82490_(1.2);
                escaped.m_20256_(escape);
            }
        }
        return result;
    }

    // ── Death ──────────────────────────────────────────────────────────────

    @Override
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);
        // On the server only, any held player is released so the map entry does not outlive the
        // mob.
        if (!this.m_9236_().f_46443_) {
            releaseGrab();
            this.m_9236_().m_5594_(null, this.m_20183_(),
                    ModSounds.AQUASTEVE_DEATH_SCREAM.get(),
                    SoundSource.HOSTILE, 2.0f, 0.75f + f_19796_.m_188501_() * 0.15f);
            this.m_9236_().m_5594_(null, this.m_20183_(),
                    ModSounds.AQUASTEVE_DECOMPOSE.get(),
                    SoundSource.HOSTILE, 1.5f, 0.9f + f_19796_.m_188501_() * 0.2f);
        }
    }

    // ── Removal cleanup ────────────────────────────────────────────────────

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        // Runs before super for every removal reason, so the static map never keeps an entry for a
        // removed grabber.
        releaseGrab();
        super.m_142687_(reason);
    }

    // ── Static helpers ─────────────────────────────────────────────────────

    @Nullable
    public static AquaSteveEntity getGrabber(Player player) {
        // Entries whose grabber is no longer alive are purged here on lookup. A player who was
        // never grabbed gets null.
        AquaSteveEntity steve = GRABBED_MAP.get(player.m_20148_());
        if (steve != null && !steve.m_6084_()) {
            GRABBED_MAP.remove(player.m_20148_());
            return null;
        }
        return steve;
    }

    // ── Particles ──────────────────────────────────────────────────────────

    private void spawnHorrorParticles() {
        // Spawns about one tick in four, spread ±0.4 horizontally and 0 to 1.8 upward.
        if (f_19796_.m_188503_(4) == 0) {
            this.m_9236_().m_7106_(ParticleTypes.f_123803_,
                    this.m_20185_() + (f_19796_.m_188500_() - 0.5) * 0.8,
                    this.m_20186_() + f_19796_.m_188500_() * 1.8,
                    this.m_20189_() + (f_19796_.m_188500_() - 0.5) * 0.8,
                    0, 0, 0);
        }
    }

    // ── Water teleport ─────────────────────────────────────────────────────

    private void tryTeleportToWater() {
        BlockPos myPos = this.m_20183_();
        // Tries up to 25 random columns within ±16 on each axis, scanning each from 4 above down
        // to 4 below. The first water block found wins, so higher water in a column is preferred.
        for (int attempt = 0; attempt < 25; attempt++) {
            int dx = f_19796_.m_188503_(33) - 16;
            int dz = f_19796_.m_188503_(33) - 16;
            for (int y = myPos.m_123342_() + 4; y >= myPos.m_123342_() - 4; y--) {
                BlockPos check = new BlockPos(myPos.m_123341_() + dx, y, myPos.m_123343_() + dz);
                if (this.m_9236_().m_6425_(check).m_205070_(FluidTags.f_13131_)) {
                    if (this.m_9236_() instanceof ServerLevel sl) {
                        sl.m_8767_(ParticleTypes.f_123769_,
                                this.m_20185_(), this.m_20186_(), this.m_20189_(), 15, 0.5, 0.5, 0.5, 0.2);
                    }
                    this.m_6021_(check.m_123341_() + 0.5, check.m_123342_(), check.m_123343_() + 0.5);
                    return;
                }
            }
        }
    }

    // ── Water proximity ────────────────────────────────────────────────────

    /** Returns true if water is within 4 blocks horizontally and 2 above/below. */
    public boolean isNearWater(BlockPos pos) {
        // Checks a 9×5×9 box, or 405 fluid lookups per call. Several callers use it each tick.
        for (int x = -4; x <= 4; x++) {
            for (int y = -2; y <= 2; y++) {
                for (int z = -4; z <= 4; z++) {
                    if (this.m_9236_().m_6425_(pos.m_7918_(x, y, z)).m_205070_(FluidTags.f_13131_))
                        return true;
                }
            }
        }
        return false;
    }

    public boolean isEntityNearWater() {
        // Being in water is checked first, and the box scan runs only when that check fails.
        return this.m_20069_() || isNearWater(this.m_20183_());
    }

    @Nullable
    public BlockPos findNearestWater() {
        BlockPos pos = this.m_20183_();
        // Probe outward in rings
        for (int r = 1; r <= 40; r++) {
            for (int x = -r; x <= r; x++) {
                for (int z = -r; z <= r; z++) {
                    if (Math.abs(x) == r || Math.abs(z) == r) {
                        for (int y = pos.m_123342_() + 3; y >= pos.m_123342_() - 4; y--) {
                            BlockPos check = new BlockPos(pos.m_123341_() + x, y, pos.m_123343_() + z);
                            if (this.m_9236_().m_6425_(check).m_205070_(FluidTags.f_13131_))
                                return check;
                        }
                    }
                }
            }
        }
        return null;
    }

    // ── Sounds ─────────────────────────────────────────────────────────────

    @Override @Nullable
    protected SoundEvent m_7515_() { return null; } // handled in tick
    @Override @Nullable
    protected SoundEvent m_5592_() { return null; } // death sounds in m_6667_()
    @Override
    protected SoundEvent m_7975_(DamageSource src) { return ModSounds.AQUASTEVE_SCREAM.get(); }

    /** Breathes underwater. */
    @Override public boolean m_6040_() { return true; }

    // ── NBT ────────────────────────────────────────────────────────────────
    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); }
    @Override public void m_7378_(CompoundTag tag) { super.m_7378_(tag); }

    // ════════════════════════════════════════════════════════════════════════
    // Chase-float goal
    // ════════════════════════════════════════════════════════════════════════

    public static class ChaseFloatGoal extends Goal {
        private final AquaSteveEntity mob;

        public ChaseFloatGoal(AquaSteveEntity mob) {
            this.mob = mob;
            this.m_7021_(EnumSet.of(Flag.JUMP));
        }

        /**
         * Runs only while in water and not grabbing, so it never counters the sinking in tickGrab.
         */
        @Override public boolean m_8036_() { return mob.m_20069_() && !mob.isGrabbing(); }
        @Override public boolean m_8045_() { return m_8036_(); }

        @Override
        public void m_8037_() {
            // Always float upward in water
            if (mob.m_20184_().f_82480_ < 0.0)
                mob.m_20256_(mob.m_20184_().m_82542_(1, 0, 1));
            mob.m_20256_(mob.m_20184_().m_82520_(0, 0.04, 0));
        }
    }

    // ════════════════════════════════════════════════════════════════════════
    // Return-to-water goal
    // ════════════════════════════════════════════════════════════════════════

    public static class ReturnToWaterGoal extends Goal {
        private final AquaSteveEntity mob;
        private BlockPos waterTarget;

        public ReturnToWaterGoal(AquaSteveEntity mob) {
            this.mob = mob;
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            if (mob.m_5448_() != null) return false;
            if (mob.isGrabbing()) return false;
            if (mob.isEntityNearWater()) return false;
            // The goal starts only on every 20th game tick, which limits how often
            // findNearestWater scans when it does start.
            return mob.m_9236_().m_46467_() % 20 == 0;
        }

        @Override public void m_8056_() { waterTarget = mob.findNearestWater(); }

        @Override
        public boolean m_8045_() {
            // If findNearestWater returned null, the goal stops at once.
            return waterTarget != null && !mob.isEntityNearWater() && mob.m_5448_() == null;
        }

        @Override
        public void m_8037_() {
            if (waterTarget != null) {
                mob.m_21573_().m_26519_(
                        waterTarget.m_123341_() + 0.5, waterTarget.m_123342_(), waterTarget.m_123343_() + 0.5, 1.6);
            }
        }

        @Override
        public void m_8041_() {
            // Restores base speed when the goal stops.
            mob.m_21051_(Attributes.f_22279_).m_22100_(BASE_SPEED);
        }
    }

    // ════════════════════════════════════════════════════════════════════════
    // Target goal — targets the nearest player while the mob is near water
    // ════════════════════════════════════════════════════════════════════════

    public static class WaterProximityTargetGoal extends Goal {
        private final AquaSteveEntity mob;
        private Player target;

        public WaterProximityTargetGoal(AquaSteveEntity mob) {
            this.mob = mob;
            this.m_7021_(EnumSet.of(Flag.TARGET));
        }

        @Override
        public boolean m_8036_() {
            // Nearest non-creative, non-spectator player within 64 blocks,
            // only while this mob is in or near water.
            target = mob.m_9236_().m_45930_(mob, 64.0);
            if (target == null || target.m_7500_() || target.m_5833_()) return false;
            return mob.isEntityNearWater();
        }

        @Override public void m_8056_() { mob.m_6710_(target); }

        @Override
        public boolean m_8045_() {
            LivingEntity t = mob.m_5448_();
            // Keeps any live target within 80, including one set elsewhere or one met away from
            // water. Creative and spectator status is not rechecked here.
            return t != null && t.m_6084_() && mob.m_20270_(t) < 80f;
        }

        @Override
        public void m_8041_() {
            // Do NOT clear target when grabbing — otherwise chase + re-engage both fail.
            // Only clear if truly idle (no grabbed player).
            if (mob.grabbedPlayer == null) mob.m_6710_(null);
            // Clearing the cached candidate means the next start check stores a fresh one.
            target = null;
        }
    }
}
