package com.example.scav;

import static org.junit.jupiter.api.Assertions.*;

import com.example.scav.entity.ScavEntity;
import com.example.scav.network.*;
import com.example.scav.registry.*;

import java.io.IOException;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ScavModTest {
    @Test
    void loadRegistersTheScavItsSoundsPacketsAndSpawnPlacement() {
        Level level = TestWorld.create();
        assertSame(ModEntityTypes.SCAV.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("scav", "scav")));
        ScavEntity scav = TestWorld.scav(level, 0.5D, 0.5D);
        assertEquals(30.0F, scav.m_21223_());
        assertEquals(List.of(4.0D, 24.0D, 0.31D, 0.25D), List.of(scav.getAttributeValue(Attributes.f_22281_),
                scav.getAttributeValue(Attributes.f_22277_), scav.getAttributeValue(Attributes.f_22279_), scav.getAttributeValue(Attributes.f_22278_)));
        for (String sound : List.of("monster_growl", "chase", "footstep", "jumpscare")) {
            assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("scav", sound)), sound);
            assertNotNull(ScavModTest.class.getResource("/assets/scav/sounds/" + sound + ".ogg"), sound);
        }

        ServerPlayer player = TestWorld.player(level, 3.5D, 0.5D);
        List<Object> packets = List.of(new TriggerJumpscarePacket(16), new StartScavSoundPacket(scav.m_19879_()), new StopScavSoundPacket(7));
        packets.forEach(packet -> ModNetwork.sendToPlayer(player, packet));
        assertEquals(packets, ModNetwork.CHANNEL.received);
    }

    @Test
    void spawnEggSitsInTheSpawnEggsTabOnlyAndMakesAScav() {
        Level level = TestWorld.create();
        assertEquals(List.of(ModItems.SCAV_SPAWN_EGG.get()), CreativeModeTabs.CONTENTS.get(CreativeModeTabs.f_256731_));
        assertEquals(List.of(), CreativeModeTabs.CONTENTS.get(CreativeModeTabs.COMBAT));
        assertInstanceOf(ScavEntity.class, ((ForgeSpawnEggItem) ModItems.SCAV_SPAWN_EGG.get()).spawn(level, new BlockPos(2, 64, 2)));
    }

    @Test
    void spawnRulesWantDarknessAboveGroundAndAnyLightBelow() throws IOException {
        Level level = TestWorld.create();
        BlockPos surface = new BlockPos(0, 64, 0);
        assertTrue(canSpawn(level, surface));
        assertFalse(canSpawn(level, new BlockPos(0, 70, 0)), "nothing solid below");
        level.light = 15;
        assertFalse(canSpawn(level, surface), "lit at night");
        level.light = 0;
        level.night = false;
        assertFalse(canSpawn(level, surface), "dark by day");

        level.light = 15;
        TestWorld.fill(level, -1, 67, -1, 1, 67, 1);
        assertTrue(canSpawn(level, surface), "under a roof by day");
        TestWorld.fill(level, 100, 39, 0, 100, 39, 0);
        assertTrue(canSpawn(level, new BlockPos(100, 40, 0)), "deep below sea level, open sky, by day");
        level.difficulty = Difficulty.PEACEFUL;
        assertFalse(canSpawn(level, surface), "peaceful");

        String modifier = new String(ScavModTest.class.getResourceAsStream("/data/scav/forge/biome_modifier/scav_spawns.json").readAllBytes());
        assertTrue(modifier.contains("\"forge:add_spawns\"") && modifier.contains("\"scav:scav\""), modifier);
    }

    private static boolean canSpawn(Level level, BlockPos pos) {
        return SpawnPlacements.checkSpawnRules(ModEntityTypes.SCAV.get(), level, MobSpawnType.NATURAL, pos, RandomSource.m_216327_());
    }
}
