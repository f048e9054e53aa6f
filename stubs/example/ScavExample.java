// Stand-in for the host: runs a Scav hunt in a small night world and prints what the player sees and hears.
package example;

import com.example.scav.ScavMod;
import com.example.scav.client.*;
import com.example.scav.entity.ScavEntity;
import com.example.scav.network.ModNetwork;
import com.example.scav.registry.ModEntityTypes;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoader;

public final class ScavExample {
    private ScavExample() {
    }

    public static void main(String[] args) {
        Level level = world();
        Minecraft minecraft = Minecraft.m_91087_();
        BlockPos spawn = new BlockPos(0, 64, 0);
        System.out.println("Spawn rule at " + spawn + " on a dark night: "
                + SpawnPlacements.checkSpawnRules(ModEntityTypes.SCAV.get(), level, MobSpawnType.NATURAL, spawn, RandomSource.m_216327_()));
        ScavEntity scav = ModEntityTypes.SCAV.get().m_20615_(level);
        scav.m_6034_(0.5D, 64.0D, 0.5D);
        level.m_7967_(scav);
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(14.5D, 64.0D, 0.5D);
        level.m_7967_(player);

        List<SoundInstance> heard = new ArrayList<>();
        float health = player.m_21223_();
        for (int tick = 1; tick <= 2000 && (player.m_6084_() || !heard.isEmpty()); tick++) {
            level.tick();
            minecraft.tick();
            String at = "tick " + tick + ": ";
            ModNetwork.CHANNEL.received.forEach(packet -> System.out.println(at + "packet " + packet));
            ModNetwork.CHANNEL.received.clear();
            List<SoundInstance> playing = minecraft.m_91106_().playing;
            playing.stream().filter(sound -> !heard.contains(sound)).forEach(sound -> System.out.println(at + "sound started " + sound));
            heard.stream().filter(sound -> !playing.contains(sound)).forEach(sound -> System.out.println(at + "sound stopped " + sound));
            heard.clear();
            heard.addAll(playing);
            if (player.m_21223_() != health) {
                health = player.m_21223_();
                System.out.println(at + "hit, health " + health + ", speed effect for " + player.m_21124_(MobEffects.f_19596_).m_19557_() + " ticks");
            }
            minecraft.render().blits.forEach(blit -> System.out.println(at + "drawn " + blit.texture() + " over " + blit.width() + "x" + blit.height()));
        }
        System.out.println(player.m_6084_() ? "The player survived." : "The player fell.");
    }

    // A dark stone floor at y 63 by night, seen by the client; the tests start here too.
    public static Level world() {
        try {
            ModLoader.load(ScavMod.class, ClientForgeEvents.class, ClientModEvents.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Level level = new Level();
        level.night = true;
        for (int x = -24; x <= 24; x++) {
            for (int z = -24; z <= 24; z++) {
                level.m_46597_(new BlockPos(x, 63, z), BlockState.STONE);
            }
        }
        Minecraft.m_91087_().f_91073_ = new ClientLevel(level);
        return level;
    }
}
