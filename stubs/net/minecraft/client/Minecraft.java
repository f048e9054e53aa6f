// Stand-in for Minecraft's client.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.util.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public final Map<EntityType<?>, EntityRendererProvider<?>> renderers = new HashMap<>();
    public final Map<String, IGuiOverlay> overlays = new LinkedHashMap<>();
    private final Window window = new Window(427, 240);
    private final SoundManager soundManager = new SoundManager();

    public static Minecraft m_91087_() { return INSTANCE; }

    public Window m_91268_() { return this.window; }

    public SoundManager m_91106_() { return this.soundManager; }

    /**
     * Only the sound manager advances in this stub, unlike Minecraft, whose client tick also runs
     * the GUI, level and input.
     */
    public void tick() { this.soundManager.tick(); }

    public GuiGraphics render() {
        GuiGraphics graphics = new GuiGraphics();
        this.overlays.values().forEach(overlay -> overlay.render(new ForgeGui(), graphics, 0.0F, this.window.m_85445_(), this.window.m_85446_()));
        if (this.f_91080_ != null) {
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(graphics));
        }
        return graphics;
    }
}
