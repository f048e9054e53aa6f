// Stand-in for Forge's BuildCreativeModeTabContentsEvent.
package net.minecraftforge.event;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceLocation tabKey;
    private final List<Item> entries;

    public BuildCreativeModeTabContentsEvent(ResourceLocation tabKey, List<Item> entries) { this.tabKey = tabKey; this.entries = entries; }

    /**
     * Returns a ResourceLocation; Forge's getTabKey gives a ResourceKey.
     */
    public ResourceLocation getTabKey() { return this.tabKey; }

    public void accept(Supplier<? extends Item> item) { this.entries.add(item.get()); }
}
