/*
 * Registers the client-side pieces on the mod event bus: the renderer used for every Scav and a
 * HUD overlay with the id jumpscare, drawn above all other overlays.
 */
package com.example.scav.client;

import com.example.scav.ScavMod;
import com.example.scav.registry.ModEntityTypes;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only mod bus listeners; never loaded on a dedicated server.
 */
@Mod.EventBusSubscriber(
    modid = ScavMod.MOD_ID,
    bus = Mod.EventBusSubscriber.Bus.MOD,
    value = Dist.CLIENT
)
public final class ClientModEvents {
    private ClientModEvents() {
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // ScavRenderer::new serves as the provider, so a new renderer is made from the provider
        // context whenever renderers are built, as ScavClientTest does through create.
        event.registerEntityRenderer(ModEntityTypes.SCAV.get(), ScavRenderer::new);
    }

    @SubscribeEvent
    public static void onRegisterGuiOverlays(RegisterGuiOverlaysEvent event) {
        event.registerAboveAll("jumpscare", ClientJumpscareOverlay::render);
    }
}
