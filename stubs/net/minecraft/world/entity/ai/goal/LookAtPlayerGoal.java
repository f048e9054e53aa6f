// Stand-in for Minecraft's LookAtPlayerGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class LookAtPlayerGoal extends Goal {
    public LookAtPlayerGoal(Mob mob, Class<? extends Entity> lookAtType, float lookDistance) { }

    /**
     * This goal never starts in this stub, unlike Minecraft's.
     */
    @Override
    public boolean m_8036_() { return false; }
}
