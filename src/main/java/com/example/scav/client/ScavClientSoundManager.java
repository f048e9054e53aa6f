/*
 * Tracks looping chase and footstep sounds per entity id on the client. startForEntity starts both
 * loops for a live entity unless a running one is already mapped. Each loop then follows its
 * entity every tick and falls silent when the entity is nearly still. A loop stops and removes
 * itself once its entity is gone or fails m_6084_. stop drops one entity's loops, with -1 meaning
 * all of them, and clearAll empties both maps.
 */
package com.example.scav.client;

import com.example.scav.registry.ModSoundEvents;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public final class ScavClientSoundManager {
    /**
     * Keyed by entity id, with one loop per id in each map.
     */
    private static final Map<Integer, ScavLoopSound> CHASE_SOUNDS = new HashMap<>();
    private static final Map<Integer, ScavLoopSound> FOOTSTEP_SOUNDS = new HashMap<>();

    private ScavClientSoundManager() {
    }

    public static void startForEntity(int entityId) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null) {
            return;
        }

        Entity entity = minecraft.f_91073_.m_6815_(entityId);
        if (entity == null || !entity.m_6084_()) {
            return;
        }

        // Both instances are built before startIfMissing checks, so one that is not needed is
        // simply discarded. The arguments are volume then pitch: 0.45/1.0 for the chase loop and
        // 0.14/0.90 for footsteps.
        startIfMissing(CHASE_SOUNDS, entityId, new ScavLoopSound(ModSoundEvents.CHASE.get(), entityId, 0.45F, 1.0F, true));
        startIfMissing(FOOTSTEP_SOUNDS, entityId, new ScavLoopSound(ModSoundEvents.FOOTSTEP.get(), entityId, 0.14F, 0.90F, false));
    }

    public static void stop(int entityId) {
        // -1 acts as a wildcard that stops every tracked entity's loops.
        if (entityId == -1) {
            clearAll();
            return;
        }

        stopOne(CHASE_SOUNDS.remove(entityId));
        stopOne(FOOTSTEP_SOUNDS.remove(entityId));
    }

    public static void clearAll() {
        // Sounds are stopped before the maps are cleared, so no instance is left playing without
        // an entry.
        CHASE_SOUNDS.values().forEach(ScavClientSoundManager::stopOne);
        FOOTSTEP_SOUNDS.values().forEach(ScavClientSoundManager::stopOne);
        CHASE_SOUNDS.clear();
        FOOTSTEP_SOUNDS.clear();
    }

    /**
     * The two-argument remove drops the entry only if it still maps to this exact instance. A dead
     * loop therefore never evicts a newer one started for the same id.
     */
    static void removeStopped(int entityId, ScavLoopSound sound) {
        CHASE_SOUNDS.remove(entityId, sound);
        FOOTSTEP_SOUNDS.remove(entityId, sound);
    }

    private static void startIfMissing(Map<Integer, ScavLoopSound> sounds, int entityId, ScavLoopSound sound) {
        ScavLoopSound existing = sounds.get(entityId);
        // A mapped sound whose m_7801_ is false is kept. Otherwise, whether the entry is absent or
        // m_7801_ is true, the new sound replaces it and is played.
        if (existing != null && !existing.m_7801_()) {
            return;
        }

        sounds.put(entityId, sound);
        Minecraft.m_91087_().m_91106_().m_120367_(sound);
    }

    private static void stopOne(ScavLoopSound sound) {
        if (sound != null) {
            sound.stopSound();
        }
    }

    static final class ScavLoopSound extends AbstractTickableSoundInstance {
        private final int entityId;
        private final float normalVolume;

        ScavLoopSound(SoundEvent event, int entityId, float volume, float pitch, boolean chaseSound) {
            super(event, SoundSource.HOSTILE, RandomSource.m_216327_());
            this.entityId = entityId;
            this.normalVolume = volume;
            this.f_119574_ = pitch;
            this.f_119578_ = true;
            this.f_119580_ = SoundInstance.Attenuation.LINEAR;
        }

        @Override
        public void m_7788_() {
            Minecraft minecraft = Minecraft.m_91087_();
            Entity entity = minecraft.f_91073_ == null ? null : minecraft.f_91073_.m_6815_(entityId);
            if (entity == null || !entity.m_6084_()) {
                stopSound();
                ScavClientSoundManager.removeStopped(entityId, this);
                return;
            }

            // The position is copied every tick, so LINEAR attenuation is measured from where the
            // entity is now.
            this.f_119575_ = entity.m_20185_();
            this.f_119576_ = entity.m_20186_();
            this.f_119577_ = entity.m_20189_();

            // Below the 0.0025 threshold the volume becomes 0. The loop keeps running silently
            // instead of being restarted when the entity moves again.
            boolean moving = entity.m_20184_().m_165925_() > 0.0025D;
            this.f_119573_ = moving ? normalVolume : 0.0F;
        }

        void stopSound() {
            this.m_119609_();
        }
    }
}
