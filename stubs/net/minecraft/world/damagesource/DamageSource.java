// Stand-in for Minecraft 1.20.1's DamageSource: a damage type and the entity that attacked, if any.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    public final Holder<DamageType> type;
    @Nullable private final Entity attacker;

    public DamageSource(Holder<DamageType> type) { this(type, null); }

    public DamageSource(Holder<DamageType> type, @Nullable Entity attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    @Nullable public Entity m_7639_() { return attacker; }
}
