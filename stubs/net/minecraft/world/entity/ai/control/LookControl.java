// Stand-in for Minecraft's LookControl; where a mob looks changes nothing here.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    public LookControl(Mob mob) { }

    public void m_24946_(double x, double y, double z) { }

    public void m_24960_(Entity entity, float maxYRot, float maxXRot) { }
}
