/*
 * Client-side jumpscare. show records the game time at which it began and plays the JUMPSCARE
 * sound. Each later render works out the elapsed ticks, picks one of eight frames shown for two
 * ticks each, and stretches that frame across the whole screen. Once 16 ticks have passed, the
 * overlay clears itself. All state is static, so only one jumpscare runs at a time, and calling
 * show again restarts it.
 */
package com.example.scav.client;

import com.example.scav.ScavMod;
import com.example.scav.registry.ModSoundEvents;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.ForgeGui;

public final class ClientJumpscareOverlay {
    private static final int FRAME_COUNT = 8;
    private static final int TICKS_PER_FRAME = 2;
    /**
     * 8 frames × 2 ticks gives 16 ticks, which is 0.8 seconds at the normal 20 ticks per second.
     */
    private static final int TOTAL_TICKS = FRAME_COUNT * TICKS_PER_FRAME;
    private static final ResourceLocation[] FRAMES = new ResourceLocation[FRAME_COUNT];

    private static boolean active;
    /**
     * Game-time stamp that renderCurrentFrame compares against the current time. It is reset to
     * zero by clear.
     */
    private static long startedAtGameTime;
    private static SoundInstance activeSound;

    static {
        for (int i = 0; i < FRAME_COUNT; i++) {
            FRAMES[i] = new ResourceLocation(ScavMod.MOD_ID, "textures/jumpscare/frame_" + i + ".png");
        }
    }

    private ClientJumpscareOverlay() {
    }

    public static void show(int durationTicks) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null) {
            clear();
            return;
        }

        // The previous sound is stopped before the new one starts, so repeated triggers never
        // stack two jumpscare sounds.
        stopActiveSound(minecraft);

        active = true;
        startedAtGameTime = minecraft.f_91073_.m_46467_();
        activeSound = SimpleSoundInstance.m_119755_(ModSoundEvents.JUMPSCARE.get(), 1.0F, 0.9F);
        minecraft.m_91106_().m_120367_(activeSound);
    }

    public static void clear() {
        stopActiveSound(Minecraft.m_91087_());
        active = false;
        startedAtGameTime = 0;
        activeSound = null;
    }

    /**
     * HUD overlay variant; draws nothing while a screen is open.
     */
    public static void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        if (Minecraft.m_91087_().f_91080_ != null) {
            return;
        }

        renderCurrentFrame(guiGraphics, screenWidth, screenHeight);
    }

    /**
     * Draws the current frame on top of whatever screen is open.
     */
    public static void renderOnScreen(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {
        // Unlike render, this draws regardless of f_91080_. ClientForgeEvents calls it after each
        // screen render.
        renderCurrentFrame(guiGraphics, screenWidth, screenHeight);
    }

    private static void renderCurrentFrame(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {
        if (!active) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null) {
            clear();
            return;
        }

        // Clamped at zero, so a current time behind the stamp can never produce a negative frame
        // index.
        long elapsedTicks = Math.max(0L, minecraft.f_91073_.m_46467_() - startedAtGameTime);
        if (elapsedTicks >= TOTAL_TICKS) {
            clear();
            return;
        }

        // Integer division maps ticks to frames: ticks 0–1 give frame 0, tick 7 gives 7 / 2 = 3,
        // and tick 15 gives 7. The min keeps the index within the array's eight entries.
        int frame = (int) Math.min(FRAME_COUNT - 1, elapsedTicks / TICKS_PER_FRAME);
        guiGraphics.m_280163_(FRAMES[frame], 0, 0, 0.0F, 0.0F, screenWidth, screenHeight, screenWidth, screenHeight);
    }

    /**
     * This only stops playback. clear nulls activeSound, and show overwrites it.
     */
    private static void stopActiveSound(Minecraft minecraft) {
        if (activeSound != null) {
            minecraft.m_91106_().m_120399_(activeSound);
        }
    }
}
