/*
 * Defines a hostile mob that GeckoLib animates and that hunts with ScavHunterGoal. On each server
 * tick, updateCrouchForPassage probes the blocks ahead of and above the mob and writes a synced
 * boolean. A change of that flag makes m_7350_ call m_6210_, and m_6972_ returns a 0.95 by 1.95
 * size while the flag is set. The client's animation controller reads the same flag to choose the
 * crouch loops. A hit that lands through m_7327_ plays a growl, applies a 60-tick effect to
 * players and may send that player a jumpscare packet. Boats are refused at mounting, and a server
 * tick that finds the mob in one calls m_8127_.
 */
package com.example.scav.entity;

import com.example.scav.network.ModNetwork;
import com.example.scav.network.TriggerJumpscarePacket;
import com.example.scav.registry.ModSoundEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ScavEntity extends Monster implements GeoEntity {
    /**
     * Looping clips repeat while they are selected, ATTACK and HURT use thenPlay so they run once,
     * and DEATH uses thenPlayAndHold so its last frame stays shown.
     */
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation RUNNING = RawAnimation.begin().thenLoop("running");
    private static final RawAnimation SPRINTING = RawAnimation.begin().thenLoop("sprinting");
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("swipe");
    private static final RawAnimation HURT = RawAnimation.begin().thenPlay("hurt");
    private static final RawAnimation DEATH = RawAnimation.begin().thenPlayAndHold("dying");
    private static final RawAnimation CROUCHING_IDLE = RawAnimation.begin().thenLoop("crouching_idle");
    private static final RawAnimation CROUCHING = RawAnimation.begin().thenLoop("crouching");

    /**
     * Each entity gets its own GeckoLib cache, returned as is by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Set in updateCrouchForPassage, which returns early on the client, and synced to clients, where
     * both the hitbox and the animation controller read it.
     */
    private static final EntityDataAccessor<Boolean> CROUCHING_FOR_PASSAGE =
            SynchedEntityData.m_135353_(ScavEntity.class, EntityDataSerializers.f_135035_);

    public ScavEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 8;
        this.m_274367_(1.25F);
    }

    /**
     * Starts from the Monster base builder and overrides five attribute values.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22277_, 24.0D)
                .m_22268_(Attributes.f_22279_, 0.31D)
                .m_22268_(Attributes.f_22278_, 0.25D);
    }

    /**
     * Three gates run in order: PEACEFUL always refuses, then the Monster check m_219019_ must
     * pass. Underground positions are accepted at once, while surface positions also need both
     * m_6018_().m_46462_() and Monster.m_219009_.
     */
    public static boolean checkScavSpawnRules(
            EntityType<? extends Monster> type,
            ServerLevelAccessor level,
            MobSpawnType reason,
            BlockPos pos,
            RandomSource random) {
        if (level.m_46791_() == Difficulty.PEACEFUL) {
            return false;
        }

        if (!Monster.m_219019_(type, level, reason, pos, random)) {
            return false;
        }

        // Below the sky or well under sea level counts as underground
        boolean underground = !level.m_45527_(pos) || pos.m_123342_() < level.m_5736_() - 8;
        // If m_5736_ returns 63, a y of 54 counts as underground even under open sky, because 54
        // is below 55, while a y of 55 does not.
        if (underground) {
            return true;
        }

        return level.m_6018_().m_46462_()
                && Monster.m_219009_(level, pos, random);
    }

    @Override
    protected void m_8099_() {
        // Within each selector a lower number wins when goals compete. ScavHunterGoal at 2
        // therefore outranks the stroll and look goals, and FloatGoal at 0 stays above it.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new ScavHunterGoal(this));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 0.9D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers the crouch flag with false, so isCrouchingForPassage reads false until the
        // server first changes it.
        this.f_19804_.m_135372_(CROUCHING_FOR_PASSAGE, false);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        // Only the crouch flag leads to m_6210_, and every other key is handled by super alone.
        if (CROUCHING_FOR_PASSAGE.equals(key)) {
            this.m_6210_();
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller named main, with 4 ticks of transition between clips, and mainAnimation
        // chooses the clip.
        controllers.add(new AnimationController<>(this, "main", 4, this::mainAnimation));
    }

    /**
     * The checks run in priority order and the first match wins, and every branch returns
     * CONTINUE. For example, a crouching mob whose f_20916_ is above zero plays HURT, not
     * CROUCHING.
     */
    private PlayState mainAnimation(AnimationState<ScavEntity> state) {
        if (this.f_20919_ > 0) {
            state.setAnimation(DEATH);
            return PlayState.CONTINUE;
        }

        if (this.f_20916_ > 0) {
            state.setAnimation(HURT);
            return PlayState.CONTINUE;
        }

        if (this.f_20911_ || this.f_20913_ > 0) {
            state.setAnimation(ATTACK);
            return PlayState.CONTINUE;
        }

        // While crouched, the choice is only between CROUCHING and CROUCHING_IDLE, so SPRINTING
        // and RUNNING never play under a low ceiling.
        if (this.isCrouchingForPassage()) {
            state.setAnimation(state.isMoving() ? CROUCHING : CROUCHING_IDLE);
            return PlayState.CONTINUE;
        }

        if (state.isMoving()) {
            state.setAnimation(this.m_20142_() ? SPRINTING : RUNNING);
            return PlayState.CONTINUE;
        }

        state.setAnimation(IDLE);
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    @Override
    public void m_8119_() {
        // The base tick runs first, then the crouch probe, which returns at once on the client.
        // The boat check is limited to the server by the f_46443_ test.
        super.m_8119_();
        updateCrouchForPassage();
        if (!this.m_9236_().f_46443_ && this.m_20202_() instanceof Boat) {
            this.m_8127_();
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        // Returns null, as m_5592_ does below. Only m_7975_ supplies a sound here, the growl.
        return null;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return ModSoundEvents.MONSTER_GROWL.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return null;
    }

    @Override
    protected float m_6121_() {
        return 0.85F;
    }

    @Override
    public float m_6100_() {
        // Adds up to 0.12 times m_188501_ to 0.75. For example, a draw of 0.5 gives 0.81.
        return 0.75F + this.m_217043_().m_188501_() * 0.12F;
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Growl, effect and jumpscare all depend on super reporting a hit.
        boolean hit = super.m_7327_(target);
        if (hit) {
            this.m_5496_(ModSoundEvents.MONSTER_GROWL.get(), 1.0F, 0.85F + this.m_217043_().m_188501_() * 0.12F);
            if (target instanceof Player player) {
                // The effect lasts 60 ticks at amplifier 0. It is not ambient, it shows particles
                // and an icon, and it is credited to this mob.
                player.m_147207_(new MobEffectInstance(MobEffects.f_19596_, 60, 0, false, true, true), this);
                // The jumpscare goes out only when m_6084_ is false right after the hit.
                // ScavHunterGoal.tickAttack tests the same condition on its target after calling
                // this method.
                if (!player.m_6084_()) {
                    triggerJumpscare(player);
                }
            }
        }

        return hit;
    }

    @Override
    public boolean m_7998_(Entity vehicle, boolean force) {
        // Boats are refused whatever the force flag is, as in m_20329_ below, and every other
        // vehicle is passed to super.
        if (vehicle instanceof Boat) {
            return false;
        }
        return super.m_7998_(vehicle, force);
    }

    @Override
    public boolean m_20329_(Entity vehicle) {
        if (vehicle instanceof Boat) {
            return false;
        }
        return super.m_20329_(vehicle);
    }

    public static void triggerJumpscare(Player player) {
        // Only a ServerPlayer receives the packet, so for any other Player the call does nothing.
        if (player instanceof ServerPlayer serverPlayer) {
            ModNetwork.sendToPlayer(serverPlayer, new TriggerJumpscarePacket(16));
        }
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // The footstep plays at volume 0.18 with a pitch of 0.82 plus up to 0.18 times m_188501_,
        // and it ignores pos and state.
        this.m_5496_(ModSoundEvents.FOOTSTEP.get(), 0.18F, 0.82F + this.m_217043_().m_188501_() * 0.18F);
    }

    @Override
    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource damageSource) {
        // Returns false without calling super, so none of the base handling runs.
        return false;
    }

    @Override
    protected void m_6135_() {
        super.m_6135_();
        // After the base method, the first and third parts of m_20184_ are kept and the middle
        // part is replaced with 0.72.
        this.m_20334_(this.m_20184_().f_82479_, 0.72D, this.m_20184_().f_82481_);
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // The crouch size applies to every pose, and otherwise the base size for the given pose is
        // used.
        if (this.isCrouchingForPassage()) {
            return EntityDimensions.m_20395_(0.95F, 1.95F);
        }

        return super.m_6972_(pose);
    }

    public boolean isCrouchingForPassage() {
        return this.f_19804_.m_135370_(CROUCHING_FOR_PASSAGE);
    }

    /**
     * The flag is written only when the wanted value differs from the current one. Crouching down
     * needs no further check, but standing up also needs canStandUpSafely.
     */
    private void updateCrouchForPassage() {
        if (this.m_9236_().f_46443_) {
            return;
        }

        boolean shouldCrouch = this.isLowPassageAhead();
        if (shouldCrouch == this.isCrouchingForPassage()) {
            return;
        }

        // For example, with the flag set, no low passage ahead and a solid block two above the
        // mob's own position, the method returns and the mob stays crouched.
        if (!shouldCrouch && !this.canStandUpSafely()) {
            return;
        }

        this.f_19804_.m_135381_(CROUCHING_FOR_PASSAGE, shouldCrouch);
    }

    // Two free blocks ahead with a ceiling on the third
    private boolean isLowPassageAhead() {
        // A horizontal m_165925_ below 0.0025 returns false. So a stopped mob never starts
        // crouching here, and a crouched one that stops tries to stand, subject to
        // canStandUpSafely.
        if (this.m_20184_().m_165925_() < 0.0025D) {
            return false;
        }

        // The probed column starts one block from the mob's own block, in the direction m_6350_
        // returns.
        BlockPos base = this.m_20183_().m_121945_(this.m_6350_());
        return this.isClear(base)
                && this.isClear(base.m_7494_())
                && !this.isClear(base.m_6630_(2));
    }

    private boolean canStandUpSafely() {
        // Checks the mob's own block and the two above it, three cells in all.
        BlockPos base = this.m_20183_();
        return this.isClear(base)
                && this.isClear(base.m_7494_())
                && this.isClear(base.m_6630_(2));
    }

    private boolean isClear(BlockPos pos) {
        // A position counts as clear when the shape from m_60812_ passes the m_83281_ test.
        return this.m_9236_().m_8055_(pos).m_60812_(this.m_9236_(), pos).m_83281_();
    }
}
