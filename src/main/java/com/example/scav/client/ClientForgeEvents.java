/*
 * Client-only Forge-bus subscriber. It wipes the jumpscare overlay and all looping Scav sounds
 * whenever the player logs in or out. It also redraws the jumpscare after every screen render, so
 * the overlay stays visible over open menus.
 */
package com.example.scav.client;

import com.example.scav.ScavMod;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
    modid = ScavMod.MOD_ID,
    bus = Mod.EventBusSubscriber.Bus.FORGE,
    value = Dist.CLIENT
)
public final class ClientForgeEvents {
    private ClientForgeEvents() {
    }

    @SubscribeEvent
    public static void onLoggingIn(ClientPlayerNetworkEvent.LoggingIn event) {
        resetClientState();
    }

    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        resetClientState();
    }

    @SubscribeEvent
    public static void onScreenRenderPost(ScreenEvent.Render.Post event) {
        Minecraft minecraft = Minecraft.m_91087_();
        ClientJumpscareOverlay.renderOnScreen(
            event.getGuiGraphics(),
            minecraft.m_91268_().m_85445_(),
            minecraft.m_91268_().m_85446_()
        );
    }

    /**
     * Login and logout share this reset, so overlay and sound state never carry over from one
     * connection into the next.
     */
    private static void resetClientState() {
        ClientJumpscareOverlay.clear();
        ScavClientSoundManager.clearAll();
    }
}
