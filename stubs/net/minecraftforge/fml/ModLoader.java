// Stand-in for Forge's mod loader: loads one mod once per JVM, as a singleplayer client.
package net.minecraftforge.fml;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static boolean loaded;

    private ModLoader() { }

    public static synchronized void load(Class<?> modClass, Class<?>... subscribers) throws ReflectiveOperationException {
        if (loaded) {
            return;
        }
        loaded = true;
        String modId = modClass.getAnnotation(Mod.class).value();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modClass.getConstructor().newInstance();
        for (Class<?> subscriber : subscribers) {
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            // Subscribers come only from the passed classes; Forge scans for annotated classes
            // itself.
            if (annotation.modid().equals(modId) && Arrays.asList(annotation.value()).contains(FMLEnvironment.dist)) {
                (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        }
        // One RegisterEvent serves all registries; Forge posts one per registry.
        modBus.post(new RegisterEvent());
        modBus.post(new EntityAttributeCreationEvent());
        CreativeModeTabs.CONTENTS.forEach((tab, entries) -> modBus.post(new BuildCreativeModeTabContentsEvent(tab, entries)));
        modBus.post(new FMLCommonSetupEvent()).runEnqueuedWork();
        Minecraft minecraft = Minecraft.m_91087_();
        modBus.post(new EntityRenderersEvent.RegisterRenderers(minecraft.renderers));
        modBus.post(new RegisterGuiOverlaysEvent(minecraft.overlays));
    }
}
