// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    public WaterAvoidingRandomStrollGoal(Mob mob, double speed) { }

    /**
     * This goal never starts in this stub, unlike Minecraft's.
     */
    @Override
    public boolean m_8036_() { return false; }
}
