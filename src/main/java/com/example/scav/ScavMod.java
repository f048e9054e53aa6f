/*
 * Entry point for the scav mod. The constructor initialises GeckoLib and ModNetwork, attaches the
 * entity, item and sound deferred registers to the mod event bus, and adds listeners for
 * attributes, creative-tab contents and common setup. Common setup then queues a single
 * SpawnPlacements call for the Scav type, with ON_GROUND placement, the MOTION_BLOCKING_NO_LEAVES
 * heightmap and ScavEntity::checkScavSpawnRules as the predicate.
 */
package com.example.scav;

import com.example.scav.entity.ScavEntity;
import com.example.scav.network.ModNetwork;
import com.example.scav.registry.ModEntityTypes;
import com.example.scav.registry.ModItems;
import com.example.scav.registry.ModSoundEvents;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import software.bernie.geckolib.GeckoLib;

@Mod(ScavMod.MOD_ID)
public class ScavMod {
    public static final String MOD_ID = "scav";

    public ScavMod() {
        // The deferred registers and lifecycle listeners below are attached to this mod bus, not
        // to the game-wide Forge bus.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        GeckoLib.initialize();
        ModNetwork.register();

        ModEntityTypes.ENTITY_TYPES.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModSoundEvents.SOUND_EVENTS.register(modBus);

        modBus.addListener(ModEntityTypes::registerAttributes);
        modBus.addListener(ModItems::addCreative);
        modBus.addListener(this::commonSetup);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork holds the call until the parallel setup phase has finished and then runs it
        // on the main thread. By that point registration is done, so ModEntityTypes.SCAV.get() can
        // resolve.
        event.enqueueWork(() -> SpawnPlacements.m_21754_(
            ModEntityTypes.SCAV.get(),
            SpawnPlacements.Type.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            ScavEntity::checkScavSpawnRules
        ));
    }
}
