// Stand-in for Minecraft 1.20.1's LivingEntity: health, attributes from the registered supplier, hurt and death; its tick posts LivingTickEvent.
package net.minecraft.world.entity;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
    private final Map<String, AttributeSupplier.Instance> attributes;
    private float health;
    @Nullable private DamageSource lastDamageSource;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = AttributeSupplier.DEFAULTS.getOrDefault(type, m_21183_().m_22265_()).createInstances();
        health = (float) m_21051_(Attributes.f_22276_).m_22135_();
    }

    /** A living entity's base attributes. */
    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22279_, 0.1);
    }

    @Nullable public AttributeSupplier.Instance m_21051_(String attribute) { return attributes.get(attribute); }
    public float m_21223_() { return health; }
    @Nullable public DamageSource m_21225_() { return lastDamageSource; }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }

    /**
     * Every hit lands in this stub, where the game's hurt also ignores hits during the short
     * invulnerability after one, cuts damage by armor and posts Forge's hurt events.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        lastDamageSource = source;
        health = Math.max(0, health - amount);
        SoundEvent sound = health > 0 ? m_7975_(source) : m_5592_();
        if (sound != null) m_9236_().m_5594_(null, m_20183_(), sound, SoundSource.HOSTILE, 1.0f, 1.0f);
        if (health <= 0) m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource cause) {}
    @Nullable protected SoundEvent m_7975_(DamageSource source) { return null; }
    @Nullable protected SoundEvent m_5592_() { return null; }
    public boolean m_6040_() { return false; }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        super.m_8119_();
    }
}
