// Stand-in for Minecraft's HurtByTargetGoal: targets the last attacker.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;

public class HurtByTargetGoal extends TargetGoal {
    public HurtByTargetGoal(Mob mob) { super(mob); }

    @Override
    public boolean m_8036_() { return this.mob.getLastHurtByMob() != null && this.mob.getLastHurtByMob().m_6084_(); }

    @Override
    public void m_8056_() { this.mob.m_6710_(this.mob.getLastHurtByMob()); }
}
