// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final List<RegistryObject<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) { return new DeferredRegister<>(registry, modid); }

    /**
     * Duplicate names are allowed here; Forge throws.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> entry = new RegistryObject<>(new ResourceLocation(this.modid, name), supplier);
        this.entries.add(entry);
        return entry;
    }

    public void register(IEventBus bus) { bus.addListener(this::addEntries); }

    /**
     * Runs for any RegisterEvent; Forge's acts only on its own registry's.
     */
    private void addEntries(RegisterEvent event) { this.entries.forEach(entry -> this.registry.register(entry.getId(), entry.create())); }
}
