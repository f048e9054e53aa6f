// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    public boolean f_20911_;
    public int f_20913_;
    public int f_20916_;
    public int f_20919_;
    private final AttributeSupplier attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health;
    private boolean jumping;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = type.attributes;
        this.health = (float) this.getAttributeValue(Attributes.f_22276_);
    }

    public double getAttributeValue(Attribute attribute) { return this.attributes.getValue(attribute); }

    public float m_21223_() { return this.health; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && this.health > 0.0F; }

    public void setJumping(boolean jumping) { this.jumping = jumping; }

    /**
     * This stub has no invulnerability window, so every hit on a live entity lands, while
     * Minecraft's blocks or reduces hits that come soon after another.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!this.m_6084_()) {
            return false;
        }
        this.health = Math.max(0.0F, this.health - amount);
        this.f_20916_ = 10;
        SoundEvent sound = this.m_6084_() ? this.m_7975_(source) : this.m_5592_();
        if (sound != null) {
            this.m_5496_(sound, this.m_6121_(), this.m_6100_());
        }
        return true;
    }

    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource damageSource) {
        int damage = (int) Math.ceil((fallDistance - 3.0F) * damageMultiplier);
        return damage > 0 && this.m_6469_(damageSource, damage);
    }

    /**
     * This stub replaces any instance of the same effect and returns true only when none was
     * there, while Minecraft's merges the new one into the existing one.
     */
    public boolean m_147207_(MobEffectInstance effect, Entity source) { return this.effects.put(effect.getEffect(), effect) == null; }

    public MobEffectInstance m_21124_(MobEffect effect) { return this.effects.get(effect); }

    public void m_6674_(InteractionHand hand) { this.f_20911_ = true; this.f_20913_ = 0; }

    /**
     * This stub checks four points per block along the eye-to-eye line and has no range limit,
     * while Minecraft's ray-traces and gives up beyond 128 blocks.
     */
    public boolean m_142582_(Entity other) {
        Vec3 from = new Vec3(this.m_20185_(), this.m_20188_(), this.m_20189_());
        Vec3 line = new Vec3(other.m_20185_(), other.m_20188_(), other.m_20189_()).m_82546_(from);
        int steps = (int) Math.ceil(Math.sqrt(line.m_82556_()) * 4.0D);
        for (int i = 1; i < steps; i++) {
            if (this.m_9236_().isSolid(BlockPos.m_274446_(from.m_82549_(line.m_82490_((double) i / steps))))) {
                return false;
            }
        }
        return true;
    }

    protected void m_6135_() { this.m_20334_(this.m_20184_().f_82479_, 0.42D, this.m_20184_().f_82481_); }

    protected SoundEvent m_7975_(DamageSource damageSource) { return null; }

    protected SoundEvent m_5592_() { return null; }

    protected float m_6121_() { return 1.0F; }

    public float m_6100_() { return 1.0F; }

    protected void aiStep() { }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_20916_ > 0) {
            this.f_20916_--;
        }
        if (this.f_20911_ && ++this.f_20913_ >= 6) {
            this.f_20911_ = false;
            this.f_20913_ = 0;
        }
        this.effects.values().removeIf(effect -> !effect.tick());
        if (this.health <= 0.0F) {
            if (++this.f_20919_ >= 20) {
                this.m_9236_().remove(this);
            }
            return;
        }
        this.aiStep();
        if (this.jumping) {
            this.m_6135_();
        }
        this.move();
    }
}
