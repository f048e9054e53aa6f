// Stand-in for Minecraft's NearestAttackableTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private final boolean mustSee;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
        this.mustSee = mustSee;
    }

    /**
     * This stub searches every tick, while Minecraft's searches only at random intervals.
     */
    @Override
    public boolean m_8036_() { return this.findTarget() != null; }

    /**
     * This stub keeps the target while it lives, with none of the range or sight checks that
     * Minecraft's target goals make.
     */
    @Override
    public boolean m_8045_() { return this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_(); }

    @Override
    public void m_8056_() { this.mob.m_6710_(this.findTarget()); }

    @Override
    public void m_8041_() { this.mob.m_6710_(null); }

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
