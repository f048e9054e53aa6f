// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

/**
 * A class here, unlike Forge's interface.
 */
public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

    public void register(ResourceLocation id, V value) { this.values.put(id, value); }

    public V getValue(ResourceLocation id) { return this.values.get(id); }
}
