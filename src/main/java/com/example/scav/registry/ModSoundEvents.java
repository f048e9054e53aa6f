/*
 * Registers four sound events under the mod's namespace through one deferred register, giving each
 * sound the id of the name passed to register.
 */
package com.example.scav.registry;

import com.example.scav.ScavMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModSoundEvents {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, ScavMod.MOD_ID);

    /**
     * SOUND_EVENTS is declared above these fields, so it is already initialised when their
     * initialisers call register.
     */
    public static final RegistryObject<SoundEvent> MONSTER_GROWL = register("monster_growl");
    public static final RegistryObject<SoundEvent> CHASE = register("chase");
    public static final RegistryObject<SoundEvent> FOOTSTEP = register("footstep");
    public static final RegistryObject<SoundEvent> JUMPSCARE = register("jumpscare");

    private ModSoundEvents() {
    }

    /**
     * For example, register("chase") makes a sound whose id is MOD_ID:chase and returns a handle
     * that resolves once the registry fires.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        // The supplier defers construction until the registry fires.
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(ScavMod.MOD_ID, name)));
    }
}
