// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
    public static final ResourceLocation f_256731_ = new ResourceLocation("minecraft", "spawn_eggs");
    public static final ResourceLocation COMBAT = new ResourceLocation("minecraft", "combat");
    /**
     * Only two tabs here; Minecraft defines many more.
     */
    public static final Map<ResourceLocation, List<Item>> CONTENTS = new LinkedHashMap<>(Map.of(f_256731_, new ArrayList<>(), COMBAT, new ArrayList<>()));

    private CreativeModeTabs() { }
}
