/*
 * Checks the Scav's own body on the server: it lowers its 2.5 block hitbox to 1.95 to pass a two
 * high gap and stands only where three blocks are free, and it refuses boats, takes no fall
 * damage, jumps with 0.72 upward speed and plays its growl and footstep sounds.
 */
package com.example.scav.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.example.scav.TestWorld;
import com.example.scav.registry.ModSoundEvents;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class ScavEntityTest {
    @Test
    void crouchesThroughATwoHighTunnelAndStandsOnlyWhereItsThreeBlocksAreFree() {
        Level level = TestWorld.create();
        ScavEntity scav = TestWorld.scav(level, 0.5D, 0.5D);
        // A ceiling on the third block from x 4 to 8 leaves a gap two blocks high.
        TestWorld.fill(level, 4, 66, 0, 8, 66, 0);
        // Walking to x 12.5 crosses the roofed stretch; the loop ends after 60 ticks or once
        // m_26571_ holds.
        scav.m_21573_().m_26519_(12.5D, 64.0D, 0.5D, 1.0D);

        boolean crouched = false;
        for (int i = 0; i < 60 && !scav.m_21573_().m_26571_(); i++) {
            level.tick();
            BlockPos at = scav.m_20183_();
            // Free means the Scav's block and the two above it are not solid; anywhere else it
            // must be at crouch height, and f_19862_ must stay false on every tick.
            boolean free = !level.isSolid(at) && !level.isSolid(at.m_7494_()) && !level.isSolid(at.m_6630_(2));
            crouched |= scav.getBbHeight() == 1.95F;
            assertTrue(free || scav.getBbHeight() == 1.95F, "stood up under the ceiling at x " + scav.m_20185_());
            assertFalse(scav.f_19862_);
        }
        assertTrue(crouched);
        assertTrue(scav.m_20185_() > 12.0D, "passed the tunnel");
        // Past the tunnel it must be back at its full 2.5 height.
        assertEquals(2.5F, scav.getBbHeight());
    }

    @Test
    void refusesBoatsTakesNoFallDamageJumpsHighAndMakesItsSounds() {
        Level level = TestWorld.create();
        ScavEntity scav = TestWorld.scav(level, 0.5D, 0.5D);
        Boat boat = new Boat(level);
        assertFalse(scav.m_20329_(boat));
        assertFalse(scav.m_7998_(boat, true));
        assertNull(scav.m_20202_());

        // A 20 block fall must report no damage and leave the full 30.
        assertFalse(scav.m_142535_(20.0F, 1.0F, new DamageSource(null)));
        assertEquals(30.0F, scav.m_21223_());

        // One tick after the jump is requested, the vertical speed must be exactly 0.72.
        scav.m_21569_().m_24901_();
        level.tick();
        assertEquals(0.72D, scav.m_20184_().f_82480_);

        // A 1 point hit must play only the growl; walking four blocks over 20 ticks must then add
        // a footstep.
        scav.m_6469_(new DamageSource(null), 1.0F);
        assertEquals(List.of(ModSoundEvents.MONSTER_GROWL.get()), level.sounds);
        scav.m_21573_().m_26519_(4.5D, 64.0D, 0.5D, 1.0D);
        TestWorld.tick(level, 20);
        assertTrue(level.sounds.contains(ModSoundEvents.FOOTSTEP.get()));
    }
}
