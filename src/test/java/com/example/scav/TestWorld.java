/*
 * Helpers build on the example's night world: entities are always placed at y 64, right on its
 * stone floor at y 63, and stone boxes include both corners so tests can raise roofs, tunnels and
 * walls.
 */
package com.example.scav;

import com.example.scav.entity.ScavEntity;
import com.example.scav.network.ModNetwork;
import com.example.scav.registry.ModEntityTypes;

import example.ScavExample;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;

// The example's world, the client logged in and earlier packets forgotten.
public final class TestWorld {
    private TestWorld() {
    }

    public static Level create() {
        Level level = ScavExample.world();
        // Minecraft.m_91087_ returns one shared instance, so an f_91080_ screen set by an earlier
        // test would otherwise carry over and change how the jumpscare draws.
        Minecraft.m_91087_().f_91080_ = null;
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
        // Cleared after setup, so each test's received list holds only packets sent while that
        // test runs.
        ModNetwork.CHANNEL.received.clear();
        return level;
    }

    public static void fill(Level level, int x0, int y0, int z0, int x1, int y1, int z1) {
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    level.m_46597_(new BlockPos(x, y, z), BlockState.STONE);
                }
            }
        }
    }

    public static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    public static ScavEntity scav(Level level, double x, double z) {
        return add(ModEntityTypes.SCAV.get().m_20615_(level), x, z);
    }

    public static ServerPlayer player(Level level, double x, double z) {
        return add(new ServerPlayer(level), x, z);
    }

    /**
     * Moves the entity to (x, 64, z), adds it to its own level through m_9236_ and returns it with
     * its own type, so callers keep a ScavEntity or ServerPlayer.
     */
    private static <E extends Entity> E add(E entity, double x, double z) {
        entity.m_6034_(x, 64.0D, z);
        entity.m_9236_().m_7967_(entity);
        return entity;
    }
}
