// Stand-in for Minecraft's Window: its GUI-scaled size.
package com.mojang.blaze3d.platform;

public record Window(int guiScaledWidth, int guiScaledHeight) {
    public int m_85445_() { return this.guiScaledWidth; }

    public int m_85446_() { return this.guiScaledHeight; }
}
