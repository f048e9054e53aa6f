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
    @Test
    void huntChasesStrikesBacksOffAndClosesInAgain() {
        Level level = TestWorld.create();
        ScavEntity scav = TestWorld.scav(level, 0.5D, 0.5D);
        ServerPlayer player = TestWorld.player(level, 12.5D, 0.5D);
        level.tick();
        assertSame(player, scav.m_5448_());
        assertTrue(scav.m_20142_());
        assertEquals(List.of(new StartScavSoundPacket(scav.m_19879_())), ModNetwork.CHANNEL.received);
        tickUntil(level, () -> player.m_21223_() < 20.0F, 100);
        assertTrue(ModNetwork.CHANNEL.received.contains(new StopScavSoundPacket(scav.m_19879_())));

        double farthest = 0.0D;
        for (int i = 0; i < 150 && player.m_21223_() == 16.0F; i++) {
            level.tick();
            farthest = Math.max(farthest, Math.sqrt(scav.m_20280_(player)));
        }
        assertTrue(farthest > 6.0D, "backed off " + farthest);
        assertEquals(12.0F, player.m_21223_(), "struck again");
    }

    @Test
    void strikeGrowlsAddsTheEffectAndTheKillingHitSendsTheJumpscare() {
        Level level = TestWorld.create();
        ScavEntity scav = TestWorld.scav(level, 0.5D, 0.5D);
        ServerPlayer player = TestWorld.player(level, 1.5D, 0.5D);
        assertTrue(scav.m_7327_(player));
        assertEquals(16.0F, player.m_21223_());
        assertEquals(60, player.m_21124_(MobEffects.f_19596_).m_19557_());
        assertEquals(List.of(ModSoundEvents.MONSTER_GROWL.get()), level.sounds);
        for (int i = 0; i < 3; i++) {
            scav.m_7327_(player);
        }
        assertEquals(List.of(), ModNetwork.CHANNEL.received);
        scav.m_7327_(player);
        assertEquals(List.of(new TriggerJumpscarePacket(16)), ModNetwork.CHANNEL.received);
    }

    @Test
    void playerHiddenBeyondSightIsFollowedAlongTheTrailThenSearchedFor() {
        Level level = TestWorld.create();
        ScavEntity scav = TestWorld.scav(level, 0.5D, 0.5D);
        ServerPlayer player = TestWorld.player(level, 10.5D, 0.5D);
        level.tick();
        ModNetwork.CHANNEL.received.clear();
        // Beyond sight range, on a slab: no path leads into the floor block at its feet.
        player.m_6034_(-20.5D, 63.5D, -20.5D);

        boolean followed = false;
        boolean searched = false;
        for (int i = 0; i < 400 && !searched; i++) {
            Vec3 before = scav.m_20182_();
            level.tick();
            double step = Math.sqrt(scav.m_20182_().m_82546_(before).m_165925_());
            // Each state walks at its own speed: trail 0.95, search 0.85, times 0.31.
            followed |= Math.abs(step - 0.95D * 0.31D) < 1.0E-6D && scav.m_20182_().m_82557_(new Vec3(10.5D, 64.0D, 0.5D)) < 2.0D;
            searched |= followed && Math.abs(step - 0.85D * 0.31D) < 1.0E-6D;
            assertFalse(scav.m_20142_());
        }
        assertEquals(List.of(new StopScavSoundPacket(scav.m_19879_())), ModNetwork.CHANNEL.received);
        assertTrue(followed, "followed the trail to where the player was last seen");
        assertTrue(searched);
    }

    @Test
    void creativeOrDistantPlayerEndsTheHunt() {
        Level level = TestWorld.create();
        ScavEntity scav = TestWorld.scav(level, 0.5D, 0.5D);
        ServerPlayer player = TestWorld.player(level, 10.5D, 0.5D);
        level.tick();
        ModNetwork.CHANNEL.received.clear();
        player.creative = true;
        level.tick();
        assertFalse(scav.m_20142_());
        assertEquals(List.of(new StopScavSoundPacket(scav.m_19879_())), ModNetwork.CHANNEL.received);

        player.creative = false;
        level.tick();
        assertTrue(scav.m_20142_());
        ModNetwork.CHANNEL.received.clear();
        player.m_6034_(60.5D, 64.0D, 0.5D);
        level.tick();
        assertFalse(scav.m_20142_());
        assertEquals(List.of(new StopScavSoundPacket(scav.m_19879_())), ModNetwork.CHANNEL.received);
    }

    @Test
    void wallBetweenThemBlocksTheSwing() {
        Level level = TestWorld.create();
        ScavEntity scav = TestWorld.scav(level, 0.9D, 0.5D);
        ServerPlayer player = TestWorld.player(level, 2.1D, 0.5D);
        TestWorld.fill(level, 1, 64, 0, 1, 67, 0);
        // Out of sight, the nearest-target goal never picks the player.
        scav.m_6710_(player);
        TestWorld.tick(level, 40);
        assertEquals(20.0F, player.m_21223_());
        for (int y = 64; y <= 67; y++) {
            level.m_46597_(new BlockPos(1, y, 0), BlockState.AIR);
        }
        tickUntil(level, () -> player.m_21223_() < 20.0F, 10);
    }

    private static void tickUntil(Level level, BooleanSupplier done, int maxTicks) {
        for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++) {
            level.tick();
        }
        assertTrue(done.getAsBoolean(), "not within " + maxTicks + " ticks");
    }
}
