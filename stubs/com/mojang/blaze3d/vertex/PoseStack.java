// Stand-in for Minecraft's PoseStack: keeps the scale it was given; nothing is drawn, so it keeps no poses.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    /**
     * One running scale, not a stack of matrices as in Minecraft.
     */
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float scaleZ = 1.0F;

    public void m_85836_() { }

    public void m_85849_() { }

    public void m_85841_(float x, float y, float z) { this.scaleX *= x; this.scaleY *= y; this.scaleZ *= z; }
}
