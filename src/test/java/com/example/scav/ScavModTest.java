/*
 * Checks what loading the mod leaves behind: the Scav type under scav:scav with its four sounds
 * and their .ogg files, the spawn egg in exactly one creative tab, and the natural spawn rules.
 * Each test starts from TestWorld.create, so a dark night over stone at y 63 is the baseline that
 * later steps change one condition at a time.
 */
package com.example.scav;

import static org.junit.jupiter.api.Assertions.*;

import com.example.scav.entity.ScavEntity;
import com.example.scav.registry.*;

import java.io.IOException;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ScavModTest {
    @Test
    void loadRegistersTheScavAndItsSounds() {
        Level level = TestWorld.create();
        assertSame(ModEntityTypes.SCAV.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("scav", "scav")));
        assertEquals(30.0F, TestWorld.scav(level, 0.5D, 0.5D).m_21223_());
        for (String sound : List.of("monster_growl", "chase", "footstep", "jumpscare")) {
            assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("scav", sound)), sound);
            // Each sound needs both a registered event and a file at
            // assets/scav/sounds/<name>.ogg; the name is the message, so a failure says which
            // sound is missing.
            assertNotNull(ScavModTest.class.getResource("/assets/scav/sounds/" + sound + ".ogg"), sound);
        }
    }

    @Test
    void spawnEggSitsInTheSpawnEggsTabOnlyAndMakesAScav() {
        Level level = TestWorld.create();
        assertEquals(List.of(ModItems.SCAV_SPAWN_EGG.get()), CreativeModeTabs.CONTENTS.get(CreativeModeTabs.f_256731_));
        // The COMBAT tab must stay empty, so the egg is listed in one tab only.
        assertEquals(List.of(), CreativeModeTabs.CONTENTS.get(CreativeModeTabs.COMBAT));
        // Spawning from the egg at (2, 64, 2) must give a ScavEntity, which ties the egg to the
        // Scav type.
        assertInstanceOf(ScavEntity.class, ((ForgeSpawnEggItem) ModItems.SCAV_SPAWN_EGG.get()).spawn(level, new BlockPos(2, 64, 2)));
    }

    @Test
    void spawnRulesWantDarknessAboveGroundAndAnyLightBelow() throws IOException {
        Level level = TestWorld.create();
        BlockPos surface = new BlockPos(0, 64, 0);
        // On the base world a Scav may spawn at y 64, standing on the stone at y 63.
        assertTrue(canSpawn(level, surface));
        assertFalse(canSpawn(level, new BlockPos(0, 70, 0)), "nothing solid below");
        level.light = 15;
        assertFalse(canSpawn(level, surface), "lit at night");
        level.light = 0;
        level.night = false;
        assertFalse(canSpawn(level, surface), "dark by day");

        // From here light stays at 15 by day, so only cover decides: a three by three roof at y 67
        // shades the spawn point, and at x 100 a lone block at y 39 gives a spot at y 40, deep
        // enough that open sky by day is allowed.
        level.light = 15;
        TestWorld.fill(level, -1, 67, -1, 1, 67, 1);
        assertTrue(canSpawn(level, surface), "under a roof by day");
        TestWorld.fill(level, 100, 39, 0, 100, 39, 0);
        assertTrue(canSpawn(level, new BlockPos(100, 40, 0)), "deep below sea level, open sky, by day");
        // Peaceful rejects the same roofed spot that passed just before, so difficulty is checked
        // on its own.
        level.difficulty = Difficulty.PEACEFUL;
        assertFalse(canSpawn(level, surface), "peaceful");

        // Biome spawning comes from a data file, so the test only checks that it is a
        // forge:add_spawns modifier that names scav:scav.
        String modifier = new String(ScavModTest.class.getResourceAsStream("/data/scav/forge/biome_modifier/scav_spawns.json").readAllBytes());
        assertTrue(modifier.contains("\"forge:add_spawns\"") && modifier.contains("\"scav:scav\""), modifier);
    }

    private static boolean canSpawn(Level level, BlockPos pos) {
        return SpawnPlacements.checkSpawnRules(ModEntityTypes.SCAV.get(), level, MobSpawnType.NATURAL, pos, RandomSource.m_216327_());
    }
}
