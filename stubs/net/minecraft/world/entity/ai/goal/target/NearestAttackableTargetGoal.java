// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest living entity of a type
// within follow range, in sight when asked.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    private final boolean mustSee;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { super(mob); this.targetType = targetType; this.mustSee = mustSee; }

    @Override
    public boolean m_8036_() { return this.findTarget() != null; }

    @Override
    public void m_8056_() { this.mob.m_6710_(this.findTarget()); }

    private T findTarget() {
        double range = this.mob.getAttributeValue(Attributes.f_22277_);
        return this.mob.m_9236_().entities().stream()
                .filter(this.targetType::isInstance)
                .map(this.targetType::cast)
                .filter(e -> e.m_6084_() && this.mob.m_20280_(e) <= range * range && (!this.mustSee || this.mob.m_142582_(e)))
                .min(Comparator.comparingDouble(this.mob::m_20280_))
                .orElse(null);
    }
}
