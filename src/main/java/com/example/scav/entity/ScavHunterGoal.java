/*
 * Drives a ScavEntity through six int states that m_8037_ dispatches on every tick. Chase paths
 * toward the target, swings once when close enough, retreats for a limited time and then chases
 * again. When the target is out of sight beyond 24 blocks, the mob walks a trail of recorded
 * target positions, and when the trail runs dry it wanders in a timed search that hands back to
 * trail following. Each enter method resets the counters the states share. Start and stop packets
 * keep the chase sound in step with one recorded player.
 */
package com.example.scav.entity;

import com.example.scav.network.ModNetwork;
import com.example.scav.network.StartScavSoundPacket;
import com.example.scav.network.StopScavSoundPacket;

import java.util.ArrayDeque;
import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ScavHunterGoal extends Goal {
    /**
     * IDLE is set only by m_8041_, and m_8037_ turns IDLE or any unknown value into CHASE.
     */
    private static final int IDLE = 0;
    private static final int CHASE = 1;
    private static final int ATTACK = 2;
    private static final int RETREAT = 3;
    private static final int FOLLOW_TRAIL = 4;
    private static final int SEARCH = 5;

    /**
     * The trail holds at most 80 points, and a new point is recorded every 12 plus m_188503_(9)
     * ticks.
     */
    private static final int MAX_TRAIL_POINTS = 80;
    private static final int TRAIL_RECORD_INTERVAL_TICKS = 12;
    private static final int STUCK_TICKS_BEFORE_REPATH = 10;
    /**
     * Distances are compared squared: 576 is 24 blocks and 2304 is 48 blocks. The reach of 3.2 is
     * about 1.79 blocks, and the retreat radius of 3.0 is about 1.73 blocks.
     */
    private static final double CHASE_RANGE = 24.0D;
    private static final double DIRECT_SIGHT_SQR = CHASE_RANGE * CHASE_RANGE;
    private static final double TARGET_LOST_SQR = 48.0D * 48.0D;
    private static final double ATTACK_REACH_SQR = 3.2D;
    private static final double RETREAT_DONE_SQR = 3.0D;

    private final ScavEntity mob;
    /**
     * Holds target positions oldest first: updateTrail appends at the back and nextTrailPoint
     * consumes from the front.
     */
    private final ArrayDeque<Vec3> trail = new ArrayDeque<>();
    private int state = IDLE;
    private int stateTicks;
    private int pathRefreshTicks;
    private int stuckTicks;
    private int trailRecordTicks;
    /**
     * These fields record which player was sent a start packet, so the stop packet can go to that
     * same player, and -1 means none.
     */
    private boolean chaseSoundActive;
    private int soundPlayerId = -1;
    private Vec3 moveTarget;
    private Vec3 lastPosition = Vec3.f_82478_;

    public ScavHunterGoal(ScavEntity mob) {
        this.mob = mob;
        // Claiming MOVE and JUMP holds off lower-priority goals that use those flags, such as the
        // stroll at 7, while this goal runs.
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        // Starting and continuing share one test: a valid target within 48 blocks. Between 24 and
        // 48 blocks the goal stays active, but chase hands over to trail following.
        LivingEntity target = this.mob.m_5448_();
        return isValidTarget(target) && this.mob.m_20280_(target) <= TARGET_LOST_SQR;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.mob.m_5448_();
        return isValidTarget(target) && this.mob.m_20280_(target) <= TARGET_LOST_SQR;
    }

    @Override
    public void m_8056_() {
        // Drops any trail left from an earlier run and resets the stuck baseline before going
        // straight into chase.
        this.trail.clear();
        this.lastPosition = this.mob.m_20182_();
        this.enterChase();
    }

    @Override
    public void m_8041_() {
        // Undoes what any state can leave behind: the sound, the m_6858_ flag, navigation,
        // moveTarget and the trail.
        this.state = IDLE;
        this.stopManagedSounds();
        this.mob.m_6858_(false);
        this.mob.m_21573_().m_26573_();
        this.moveTarget = null;
        this.trail.clear();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        // Each tick with an invalid target calls enterSearch again, which also restarts the
        // 160-tick search countdown.
        if (!isValidTarget(target)) {
            this.stopManagedSounds();
            this.enterSearch();
            return;
        }

        // The shared trackers run before dispatch, so stuckTicks and the trail are current when
        // the state methods read them.
        this.updateStuckTracker();
        this.updateTrail(target);
        this.maybeJumpOverObstacle();

        // Seeing the target cuts the passive states short, while ATTACK and RETREAT run on.
        if (canSeeTargetForChase(target)
                && (this.state == FOLLOW_TRAIL || this.state == SEARCH || this.state == IDLE)) {
            this.enterChase();
        }

        if (this.state == CHASE) {
            this.tickChase(target);
        } else if (this.state == ATTACK) {
            this.tickAttack(target);
        } else if (this.state == RETREAT) {
            this.tickRetreat(target);
        } else if (this.state == FOLLOW_TRAIL) {
            this.tickFollowTrail(target);
        } else if (this.state == SEARCH) {
            this.tickSearch(target);
        } else {
            this.enterChase();
        }
    }

    /**
     * Resets the counters and lastPosition and starts the chase sound.
     * enterChaseKeepingLastPosition does the same except for lastPosition.
     */
    private void enterChase() {
        this.state = CHASE;
        this.stateTicks = 0;
        this.pathRefreshTicks = 0;
        this.stuckTicks = 0;
        this.moveTarget = null;
        this.lastPosition = this.mob.m_20182_();
        this.mob.m_6858_(true);
        this.startManagedSounds();
    }

    private void tickChase(LivingEntity target) {
        this.mob.m_6858_(true);
        this.stateTicks++;
        // Look along the current movement direction
        this.mob.m_21563_().m_24946_(
                this.mob.m_20185_() + this.mob.m_20184_().f_82479_,
                this.mob.m_20188_(),
                this.mob.m_20189_() + this.mob.m_20184_().f_82481_);

        // Attacking needs both the 3.2 squared reach and m_142582_, and the chase sound stops as
        // the mob attacks.
        if (this.mob.m_20280_(target) <= ATTACK_REACH_SQR && this.mob.m_142582_(target)) {
            this.state = ATTACK;
            this.stateTicks = 0;
            this.stopManagedSounds();
            this.mob.m_21573_().m_26573_();
            return;
        }

        // Without sight, chase goes on within 24 blocks, and only beyond 24 blocks does the mob
        // switch to trail following.
        if (!canSeeTargetForChase(target) && this.mob.m_20280_(target) > DIRECT_SIGHT_SQR) {
            this.enterFollowTrail();
            return;
        }

        this.chaseToward(target);
    }

    private void chaseToward(LivingEntity target) {
        // Repaths on every sixth tick: a request sets the counter to 5, and the next five ticks
        // only count down. Navigation reporting done or 10 stuck ticks cut the wait short.
        if (this.pathRefreshTicks > 0
                && !this.mob.m_21573_().m_26571_()
                && this.stuckTicks < STUCK_TICKS_BEFORE_REPATH) {
            this.pathRefreshTicks--;
            return;
        }

        this.pathRefreshTicks = 5;
        boolean pathFound = this.mob.m_21573_().m_5624_(target, 1.32D);
        // When m_5624_ fails or the mob is stuck, it steers straight at the target at 1.12 and
        // calls m_24901_. stuckTicks is cleared so that this does not repeat on the next tick.
        if (!pathFound || this.stuckTicks >= STUCK_TICKS_BEFORE_REPATH) {
            this.moveDirectlyToward(target, 1.12D);
            this.mob.m_21569_().m_24901_();
            this.stuckTicks = 0;
        }
    }

    private void tickAttack(LivingEntity target) {
        this.mob.m_6858_(false);
        this.mob.m_21563_().m_24960_(target, 35.0F, 35.0F);

        // Hitting allows 4.2 squared, a little over 2 blocks, against 3.2 for entering, so a
        // target that steps slightly back still gets the swing.
        if (this.mob.m_20280_(target) <= 4.2D && this.mob.m_142582_(target)) {
            this.mob.m_6674_(InteractionHand.MAIN_HAND);
            this.mob.m_7327_(target);

            // The m_6084_ check runs after m_7327_, the same test ScavEntity uses to send its
            // jumpscare.
            if (!target.m_6084_()) {
                this.stopManagedSounds();
                this.enterSearch();
                return;
            }

            this.enterRetreat(target);
        } else {
            this.enterChase();
        }
    }

    private void enterRetreat(LivingEntity target) {
        this.state = RETREAT;
        // The retreat lasts at most 80 ticks, and the chase sound stays off until enterChase
        // starts it again.
        this.stateTicks = 80;
        this.pathRefreshTicks = 0;
        this.stuckTicks = 0;
        this.mob.m_6858_(true);
        this.moveTarget = findRetreatTarget(target);
        this.moveToCurrentTarget(target, 1.35D);
    }

    private void tickRetreat(LivingEntity target) {
        this.mob.m_6858_(true);
        this.mob.m_21563_().m_24960_(target, 25.0F, 25.0F);
        this.stateTicks--;

        // A new retreat point is picked when none is set, when navigation reports done or after 10
        // stuck ticks.
        if (this.moveTarget == null || this.mob.m_21573_().m_26571_() || this.stuckTicks >= STUCK_TICKS_BEFORE_REPATH) {
            this.moveTarget = findRetreatTarget(target);
            this.moveToCurrentTarget(target, 1.35D);
            this.stuckTicks = 0;
        }

        // Reaching within about 1.73 blocks of the point and the countdown running out both lead
        // back to chase.
        if (this.moveTarget != null && this.mob.m_20182_().m_82557_(this.moveTarget) <= RETREAT_DONE_SQR) {
            this.enterPostRetreat();
            return;
        }

        if (this.stateTicks <= 0) {
            this.enterPostRetreat();
        }
    }

    private void enterPostRetreat() {
        this.enterChase();
    }

    private void enterChaseKeepingLastPosition() {
        // The same reset as enterChase, except that lastPosition keeps its earlier value.
        this.state = CHASE;
        this.stateTicks = 0;
        this.pathRefreshTicks = 0;
        this.stuckTicks = 0;
        this.moveTarget = null;
        this.mob.m_6858_(true);
        this.startManagedSounds();
    }

    private void enterFollowTrail() {
        this.state = FOLLOW_TRAIL;
        this.stateTicks = 0;
        this.pathRefreshTicks = 0;
        this.stuckTicks = 0;
        this.mob.m_6858_(false);
        this.stopManagedSounds();
        // A null moveTarget makes the first tickFollowTrail take a point from the trail.
        this.moveTarget = null;
    }

    private void tickFollowTrail(LivingEntity target) {
        this.mob.m_6858_(false);
        this.mob.m_21563_().m_24960_(target, 20.0F, 20.0F);
        this.stateTicks++;

        if (canSeeTargetForChase(target)) {
            this.enterChase();
            return;
        }

        // Moves on to the next point within about 1.41 blocks (2.0 squared) or after 10 stuck
        // ticks, and an empty trail drops into search.
        if (this.moveTarget == null || this.mob.m_20182_().m_82557_(this.moveTarget) <= 2.0D
                || this.stuckTicks >= STUCK_TICKS_BEFORE_REPATH) {
            this.moveTarget = nextTrailPoint();
            this.stuckTicks = 0;

            if (this.moveTarget == null) {
                this.enterSearch();
                return;
            }
        }

        if (this.pathRefreshTicks > 0 && !this.mob.m_21573_().m_26571_()) {
            this.pathRefreshTicks--;
            return;
        }

        // The next path request waits 8 plus m_188503_(8) ticks, unless navigation reports done
        // sooner.
        this.pathRefreshTicks = 8 + this.mob.m_217043_().m_188503_(8);
        boolean pathFound = this.mob.m_21573_().m_26519_(
                this.moveTarget.f_82479_,
                this.moveTarget.f_82480_,
                this.moveTarget.f_82481_,
                0.95D);

        // A failed request discards that point and takes the next one, which a later refresh then
        // paths to. If that empties the trail, the null moveTarget sends the next tick into
        // search.
        if (!pathFound) {
            this.moveTarget = nextTrailPoint();
        }
    }

    private void enterSearch() {
        this.state = SEARCH;
        // Search lasts 160 ticks, counted down in tickSearch.
        this.stateTicks = 160;
        this.pathRefreshTicks = 0;
        this.stuckTicks = 0;
        this.moveTarget = null;
        this.mob.m_6858_(false);
        this.stopManagedSounds();
    }

    private void tickSearch(LivingEntity target) {
        this.mob.m_6858_(false);
        this.mob.m_21563_().m_24960_(target, 20.0F, 20.0F);
        this.stateTicks--;

        if (canSeeTargetForChase(target)) {
            this.enterChase();
            return;
        }

        // On timeout the mob follows the points updateTrail kept adding while it searched.
        if (this.stateTicks <= 0) {
            this.enterFollowTrail();
            return;
        }

        // Wander to random spots within five blocks
        if (this.moveTarget == null || this.mob.m_20182_().m_82557_(this.moveTarget) < 3.0D
                || this.mob.m_21573_().m_26571_()) {
            // Each offset is m_188500_() times 10 minus 5, so a draw of 0.8 gives +3, and the
            // height stays at the mob's own.
            this.moveTarget = this.mob.m_20182_().m_82520_(
                    this.mob.m_217043_().m_188500_() * 10.0D - 5.0D,
                    0.0D,
                    this.mob.m_217043_().m_188500_() * 10.0D - 5.0D);
            this.mob.m_21573_().m_26519_(this.moveTarget.f_82479_, this.moveTarget.f_82480_, this.moveTarget.f_82481_, 0.85D);
        }
    }

    private boolean canSeeTargetForChase(LivingEntity target) {
        // Seeing the target for chase needs a valid target, the 24-block limit and m_142582_.
        return isValidTarget(target)
                && this.mob.m_20280_(target) <= DIRECT_SIGHT_SQR
                && this.mob.m_142582_(target);
    }

    private boolean isValidTarget(LivingEntity target) {
        // A living target that is not a player passes once m_6084_ is true, and a player is also
        // turned away by m_7500_ or m_5833_.
        if (target == null || !target.m_6084_()) {
            return false;
        }

        if (target instanceof Player player) {
            return !player.m_7500_() && !player.m_5833_();
        }

        return true;
    }

    private void updateTrail(LivingEntity target) {
        this.trailRecordTicks--;
        if (this.trailRecordTicks > 0) {
            return;
        }

        this.trailRecordTicks = TRAIL_RECORD_INTERVAL_TICKS + this.mob.m_217043_().m_188503_(9);
        // Records where the target is even while it is out of sight, so the trail leads to the
        // target's real position. While it is in sight only its latest point is kept, so a lost
        // trail starts where it was last seen.
        if (canSeeTargetForChase(target)) {
            this.trail.clear();
        }
        this.trail.addLast(target.m_20182_());

        // Overflow drops the oldest point. Because of the in-sight clearing, the deque holds one
        // point until sight is lost and then grows to at most 80.
        while (this.trail.size() > MAX_TRAIL_POINTS) {
            this.trail.removeFirst();
        }
    }

    private Vec3 nextTrailPoint() {
        // Points within about 1.41 blocks of the mob are thrown away, and null comes back once the
        // deque is empty. Points taken are gone for good, so the trail is never walked backwards.
        while (!this.trail.isEmpty()) {
            Vec3 point = this.trail.removeFirst();
            if (this.mob.m_20182_().m_82557_(point) > 2.0D) {
                return point;
            }
        }

        return null;
    }

    // Picks a reachable point 8 to 14 blocks behind the mob, seen from the target
    private Vec3 findRetreatTarget(LivingEntity target) {
        Vec3 away = this.mob.m_20182_().m_82546_(target.m_20182_());
        // When mob and target overlap, a random horizontal direction is used instead, so m_82541_
        // gets a non-zero vector.
        if (away.m_82556_() < 0.001D) {
            away = new Vec3(this.mob.m_217043_().m_188500_() - 0.5D, 0.0D, this.mob.m_217043_().m_188500_() - 0.5D);
        }

        Vec3 normal = away.m_82541_();
        // tangent is normal turned a quarter turn in the horizontal plane, so side shifts each
        // candidate sideways by up to 4 blocks either way.
        Vec3 tangent = new Vec3(-normal.f_82481_, 0.0D, normal.f_82479_);

        // Up to 12 tries, and each candidate needs a squared distance of at least 64 from the
        // target and a non-null m_7864_ path. For example, a distance of 10 and a side of 3 on
        // flat ground give 109.
        for (int i = 0; i < 12; i++) {
            double distance = 8.0D + this.mob.m_217043_().m_188500_() * 6.0D;
            double side = (this.mob.m_217043_().m_188500_() - 0.5D) * 8.0D;
            Vec3 candidate = target.m_20182_()
                    .m_82549_(normal.m_82490_(distance))
                    .m_82549_(tangent.m_82490_(side));

            if (candidate.m_82557_(target.m_20182_()) >= 64.0D
                    && this.mob.m_21573_().m_7864_(
                    BlockPos.m_274446_(candidate), 0) != null) {
                return candidate;
            }
        }

        // If no candidate passes, a point 8 blocks along the away direction from the mob is
        // returned without a path check.
        return this.mob.m_20182_().m_82549_(normal.m_82490_(8.0D));
    }

    private void moveToCurrentTarget(LivingEntity fallbackTarget, double speed) {
        // With no moveTarget the mob steers at fallbackTarget at 1.0. Otherwise it tries
        // navigation at the given speed, and if that fails it sets m_21566_ straight at the point
        // at 1.0.
        if (this.moveTarget == null) {
            this.moveDirectlyToward(fallbackTarget, 1.0D);
            return;
        }

        boolean pathFound = this.mob.m_21573_().m_26519_(
                this.moveTarget.f_82479_,
                this.moveTarget.f_82480_,
                this.moveTarget.f_82481_,
                speed);

        if (!pathFound) {
            this.mob.m_21566_().m_6849_(this.moveTarget.f_82479_, this.moveTarget.f_82480_, this.moveTarget.f_82481_, 1.0D);
        }
    }

    private void moveDirectlyToward(LivingEntity target, double speed) {
        this.mob.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), speed);
    }

    private void updateStuckTracker() {
        // Counts consecutive ticks spent within 0.05 blocks of lastPosition. The baseline moves
        // only once the mob leaves that radius, so slow creeping resets the count only after its
        // total drift passes 0.05.
        if (this.mob.m_20182_().m_82557_(this.lastPosition) < 0.0025D) {
            this.stuckTicks++;
        } else {
            this.stuckTicks = 0;
            this.lastPosition = this.mob.m_20182_();
        }
    }

    private void maybeJumpOverObstacle() {
        // From the ninth stuck tick, or while f_19862_ is set, m_24901_ is called, one tick before
        // chaseToward's own handling at 10.
        if (this.mob.f_19862_ || this.stuckTicks > 8) {
            this.mob.m_21569_().m_24901_();
        }
    }

    private void startManagedSounds() {
        LivingEntity target = this.mob.m_5448_();
        // Only a ServerPlayer target gets sound packets. A repeat call for the same player sends
        // nothing, and otherwise the recorded state is first cleared through stopManagedSounds.
        if (target instanceof ServerPlayer player) {
            int playerId = player.m_19879_();
            if (this.chaseSoundActive && this.soundPlayerId == playerId) {
                return;
            }

            this.stopManagedSounds();
            this.chaseSoundActive = true;
            this.soundPlayerId = playerId;
            ModNetwork.sendToPlayer(player, new StartScavSoundPacket(this.mob.m_19879_()));
        }
    }

    private void stopManagedSounds() {
        // Does nothing unless a start was recorded, and it clears the recorded fields whether or
        // not a stop packet went out.
        if (!this.chaseSoundActive) {
            return;
        }

        LivingEntity target = this.mob.m_5448_();
        if (target instanceof ServerPlayer player && player.m_19879_() == this.soundPlayerId) {
            ModNetwork.sendToPlayer(player, new StopScavSoundPacket(this.mob.m_19879_()));
        }

        this.chaseSoundActive = false;
        this.soundPlayerId = -1;
    }
}
