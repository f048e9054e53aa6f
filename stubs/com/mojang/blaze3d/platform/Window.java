// Stand-in for Minecraft's Window.
package com.mojang.blaze3d.platform;

/**
 * The size is fixed here; Minecraft derives it from the framebuffer and GUI scale.
 */
public record Window(int guiScaledWidth, int guiScaledHeight) {
    public int m_85445_() { return this.guiScaledWidth; }

    public int m_85446_() { return this.guiScaledHeight; }
}
