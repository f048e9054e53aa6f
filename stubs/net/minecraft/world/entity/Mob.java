// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    protected int f_21364_;
    private final LookControl lookControl = new LookControl(this);
    private final MoveControl moveControl = new MoveControl(this);
    private final JumpControl jumpControl = new JumpControl(this);
    private final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.f_46443_) {
            this.m_8099_();
        }
    }

    protected void m_8099_() { }

    public LookControl m_21563_() { return this.lookControl; }

    public MoveControl m_21566_() { return this.moveControl; }

    public JumpControl m_21569_() { return this.jumpControl; }

    public PathNavigation m_21573_() { return this.navigation; }

    public LivingEntity m_5448_() { return this.target; }

    public void m_6710_(LivingEntity target) { this.target = target; }

    /**
     * This stub only deals the attack damage, while Minecraft's also applies knockback and other
     * attack effects.
     */
    public boolean m_7327_(Entity target) { return target.m_6469_(new DamageSource(this), (float) this.getAttributeValue(Attributes.f_22281_)); }

    protected SoundEvent m_7515_() { return null; }

    /**
     * The look control is never ticked in this stub, unlike Minecraft's server step.
     */
    @Override
    protected void aiStep() {
        if (this.m_9236_().f_46443_) {
            return;
        }
        this.f_21346_.tick();
        this.f_21345_.tick();
        this.navigation.tick();
        this.moveControl.tick();
        this.jumpControl.tick();
    }
}
