// Stand-in for Minecraft's TargetGoal: holds the mob's target while it lives.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;

    protected TargetGoal(Mob mob) { this.mob = mob; this.m_7021_(EnumSet.of(Flag.TARGET)); }

    @Override
    public boolean m_8045_() { return this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_(); }

    @Override
    public void m_8041_() { this.mob.m_6710_(null); }
}
