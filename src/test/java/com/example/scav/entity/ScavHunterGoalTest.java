/*
 * Tests the Scav's hunting goal tick by tick on the shared night world, with the Scav at (0.9, 64,
 * 0.5) and players placed along x. The fields are built anew for each test, and received is the
 * channel's live packet list, so it shows every packet the goal sent since create cleared it. hunt
 * starts a chase and clears received, so later checks see only what follows.
 */
package com.example.scav.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.example.scav.TestWorld;
import com.example.scav.network.*;
import com.example.scav.registry.ModSoundEvents;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ScavHunterGoalTest {
    private final Level level = TestWorld.create();
    private final ScavEntity scav = TestWorld.scav(this.level, 0.9D, 0.5D);
    private final List<Object> received = ModNetwork.CHANNEL.received;
    private ServerPlayer player;

    @Test
    void huntChasesStrikesBacksOffAndClosesInAgain() {
        // A player 11.6 blocks away is targeted on the first tick, the Scav sprints and exactly
        // one start packet goes out.
        this.player = TestWorld.player(this.level, 12.5D, 0.5D);
        this.level.tick();
        assertSame(this.player, this.scav.m_5448_());
        assertTrue(this.scav.m_20142_());
        assertEquals(List.of(new StartScavSoundPacket(this.scav.m_19879_())), this.received);
        // Within 100 ticks the first strike lands, and by then the stop packet for the loops must
        // have been sent.
        this.tickUntil(() -> this.player.m_21223_() < 20.0F, 100);
        assertTrue(this.received.contains(new StopScavSoundPacket(this.scav.m_19879_())));

        // A strike takes the player from 20 to 16; while it stays at 16 the loop records the
        // largest gap, which must pass 6 blocks before the second strike leaves 12.
        double farthest = 0.0D;
        for (int i = 0; i < 150 && this.player.m_21223_() == 16.0F; i++) {
            this.level.tick();
            farthest = Math.max(farthest, Math.sqrt(this.scav.m_20280_(this.player)));
        }
        assertTrue(farthest > 6.0D, "backed off " + farthest);
        assertEquals(12.0F, this.player.m_21223_(), "struck again");
    }

    @Test
    void strikeGrowlsAddsTheEffectAndTheKillingHitSendsTheJumpscare() {
        this.player = TestWorld.player(this.level, 1.5D, 0.5D);
        assertTrue(this.scav.m_7327_(this.player));
        assertEquals(16.0F, this.player.m_21223_());
        assertEquals(60, this.player.m_21124_(MobEffects.f_19596_).m_19557_());
        assertEquals(List.of(ModSoundEvents.MONSTER_GROWL.get()), this.level.sounds);
        // At 4 a strike, the next three leave the player at 4 and send nothing; only the fifth,
        // the killing one, sends a 16 tick jumpscare.
        for (int i = 0; i < 3; i++) {
            this.scav.m_7327_(this.player);
        }
        assertEquals(List.of(), this.received);
        this.scav.m_7327_(this.player);
        assertEquals(List.of(new TriggerJumpscarePacket(16)), this.received);
    }

    @Test
    void playerHiddenBeyondSightIsFollowedAlongTheTrailThenSearchedFor() {
        this.hunt();
        // Seen again behind the Scav: the trail starts there, not at the first sighting.
        this.player.m_6034_(-14.5D, 64.0D, 0.5D);
        TestWorld.tick(this.level, 20);
        // Beyond sight range, on a slab: no path leads into the floor block at its feet.
        this.player.m_6034_(20.5D, 63.5D, -20.5D);
        boolean followed = false;
        boolean searched = false;
        // Each tick measures the horizontal step: 0.95 × 0.31 = 0.2945 close to (-14.5, 64, 0.5)
        // counts as following the trail, and a later step of 0.85 × 0.31 = 0.2635 counts as
        // searching.
        for (int i = 0; i < 400 && !searched; i++) {
            Vec3 before = this.scav.m_20182_();
            this.level.tick();
            double step = Math.sqrt(this.scav.m_20182_().m_82546_(before).m_165925_());
            // Each state walks at its own speed: trail 0.95, search 0.85, times 0.31.
            followed |= Math.abs(step - 0.95D * 0.31D) < 1.0E-6D && this.scav.m_20182_().m_82557_(new Vec3(-14.5D, 64.0D, 0.5D)) < 2.0D;
            searched |= followed && Math.abs(step - 0.85D * 0.31D) < 1.0E-6D;
            // The player stands at x 20.5, yet the Scav must stay at negative x, walking the trail
            // back toward x -14.5 instead of heading for the player.
            assertTrue(this.scav.m_20185_() < 0.0D, "walked back to the first sighting");
            assertFalse(this.scav.m_20142_());
        }
        // Losing sight sends exactly one stop packet and no new start.
        assertEquals(List.of(new StopScavSoundPacket(this.scav.m_19879_())), this.received);
        assertTrue(followed, "followed the trail to where the player was last seen");
        assertTrue(searched);
    }

    @Test
    void creativeOrDistantPlayerEndsTheHunt() {
        this.hunt();
        // Creative mode ends the sprint within one tick and sends a stop; a fresh hunt on the same
        // player then ends the same way once it is moved 59.6 blocks off.
        this.player.creative = true;
        this.level.tick();
        assertFalse(this.scav.m_20142_());
        assertEquals(List.of(new StopScavSoundPacket(this.scav.m_19879_())), this.received);

        this.player.creative = false;
        this.hunt();
        this.player.m_6034_(60.5D, 64.0D, 0.5D);
        this.level.tick();
        assertFalse(this.scav.m_20142_());
        assertEquals(List.of(new StopScavSoundPacket(this.scav.m_19879_())), this.received);
    }

    @Test
    void wallBetweenThemBlocksTheSwing() {
        // The player is 1.2 blocks away, with a stone column at x 1, y 64 to 67, between them.
        this.player = TestWorld.player(this.level, 2.1D, 0.5D);
        TestWorld.fill(this.level, 1, 64, 0, 1, 67, 0);
        // Out of sight, the nearest-target goal never picks the player.
        this.scav.m_6710_(this.player);
        // With the target set by hand, 40 ticks pass with no damage while the wall stands; once
        // the column is air, a hit must land within 10 ticks.
        TestWorld.tick(this.level, 40);
        assertEquals(20.0F, this.player.m_21223_());
        for (int y = 64; y <= 67; y++) {
            this.level.m_46597_(new BlockPos(1, y, 0), BlockState.AIR);
        }
        this.tickUntil(() -> this.player.m_21223_() < 20.0F, 10);
    }

    // Starts the hunt of a survival player 10 blocks away, then forgets the packets sent.
    private void hunt() {
        // A player already set, as in the creative test, is kept so the hunt restarts on the same
        // target.
        if (this.player == null) {
            this.player = TestWorld.player(this.level, 10.5D, 0.5D);
        }
        this.level.tick();
        assertTrue(this.scav.m_20142_());
        this.received.clear();
    }

    /**
     * Ticks at most maxTicks times, stopping early once done holds, then fails if it still does
     * not.
     */
    private void tickUntil(BooleanSupplier done, int maxTicks) {
        for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++) {
            this.level.tick();
        }
        assertTrue(done.getAsBoolean(), "not within " + maxTicks + " ticks");
    }
}
