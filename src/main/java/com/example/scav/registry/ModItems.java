/*
 * Registers a spawn egg for the scav entity and adds it to one creative tab when tab contents are
 * built.
 */
package com.example.scav.registry;

import com.example.scav.ScavMod;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ScavMod.MOD_ID);

    public static final RegistryObject<Item> SCAV_SPAWN_EGG = ITEMS.register(
            "scav_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntityTypes.SCAV, 0x161616, 0x6E6E6E, new Item.Properties())
    );

    private ModItems() {
    }

    public static void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Events for other tabs are ignored, so the egg is listed in only this one tab.
        if (event.getTabKey() == CreativeModeTabs.f_256731_) {
            event.accept(SCAV_SPAWN_EGG);
        }
    }
}
