/*
 * Drives the client side through the packets and events a server would cause: loops that follow a
 * Scav, the jumpscare overlay, the logout cleanup, and the renderer with its animation controller.
 * Each test joins a fresh world through joinWorld, whose player gives packets a destination, and
 * send routes each one through ModNetwork.sendToPlayer. Results are checked right after send, so
 * delivery is synchronous here. Sounds are read from the shared sound manager with stopped loops
 * filtered out, and drawing from the blits that render() records.
 */
package com.example.scav.client;

import static org.junit.jupiter.api.Assertions.*;

import com.example.scav.TestWorld;
import com.example.scav.entity.ScavEntity;
import com.example.scav.network.*;
import com.example.scav.registry.ModEntityTypes;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

class ScavClientTest {
    /**
     * One shared client, so the fields changed here persist until TestWorld.create resets them.
     */
    private final Minecraft minecraft = Minecraft.m_91087_();
    private Level level;
    private ServerPlayer player;

    @Test
    void chaseAndFootstepLoopsFollowTheScavUntilStopped() {
        ScavEntity scav = this.joinWorld();
        int id = scav.m_19879_();
        // The same start sent twice must still give one chase and one footstep loop, so a repeat
        // for a Scav already playing adds nothing.
        this.send(new StartScavSoundPacket(id), new StartScavSoundPacket(id));
        assertEquals(List.of("scav:chase", "scav:footstep"), this.playing());
        this.minecraft.tick();
        this.minecraft.m_91106_().playing.forEach(loop -> assertEquals(0.0F, ((AbstractSoundInstance) loop).getVolume(), "silent while it stands"));
        // Pathing toward (10.5, 64, 0.5), then ticking server and client, must give audible loops
        // whose x equals the Scav's current x, so the loops follow its position on each client
        // tick.
        scav.m_21573_().m_26519_(10.5D, 64.0D, 0.5D, 1.0D);
        this.level.tick();
        this.minecraft.tick();
        this.minecraft.m_91106_().playing.forEach(loop -> assertTrue(((AbstractSoundInstance) loop).getVolume() > 0.0F
                && ((AbstractSoundInstance) loop).getX() == scav.m_20185_(), "follows and sounds while it moves"));

        this.send(new StopScavSoundPacket(id));
        assertEquals(List.of(), this.playing());
        this.send(new StartScavSoundPacket(id), new StopScavSoundPacket(-1));
        assertEquals(List.of(), this.playing());
        this.send(new StartScavSoundPacket(id));
        // Damage of 100 is far above the 30 a fresh Scav has, so it dies; one client tick must end
        // its loops, and later starts for its id are refused.
        scav.m_6469_(new DamageSource(null), 100.0F);
        this.minecraft.tick();
        assertEquals(List.of(), this.playing(), "a dead Scav stops its loops");
        this.send(new StartScavSoundPacket(id));
        assertEquals(List.of(), this.playing(), "and starts none");
    }

    @Test
    void jumpscareDrawsEightFramesOverTheHudOrAnOpenScreen() {
        this.joinWorld();
        // A 16 tick jumpscare shows frames 0 to 7, each for two ticks: tick 5 gives frame_2 and
        // tick 15 gives frame_7.
        this.send(new TriggerJumpscarePacket(16));
        assertEquals(List.of("scav:jumpscare"), this.playing());
        for (int tick = 0; tick < 16; tick++) {
            // With a screen open, the HUD overlay draws nothing and the screen event draws instead.
            this.minecraft.f_91080_ = tick == 5 ? new Screen() : null;
            ResourceLocation frame = new ResourceLocation("scav", "textures/jumpscare/frame_" + tick / 2 + ".png");
            assertNotNull(ScavClientTest.class.getResource("/assets/scav/" + frame.path()));
            // Each tick must give exactly one blit covering the whole 427 by 240 scaled window,
            // drawing the full texture from u 0, v 0.
            assertEquals(List.of(new GuiGraphics.Blit(frame, 0, 0, 0.0F, 0.0F, 427, 240, 427, 240)), this.minecraft.render().blits);
            this.level.tick();
        }
        // After the 16th level tick the overlay draws nothing and the jumpscare sound has ended.
        assertEquals(List.of(), this.minecraft.render().blits);
        assertEquals(List.of(), this.playing());

        this.send(new TriggerJumpscarePacket(16), new TriggerJumpscarePacket(16));
        assertEquals(List.of("scav:jumpscare"), this.playing(), "a retrigger stops the last sound");
        this.minecraft.f_91073_ = null;
        this.send(new TriggerJumpscarePacket(16));
        assertEquals(List.of(), this.playing(), "no level, no jumpscare");
    }

    @Test
    void loggingOutClearsTheOverlayAndEveryLoop() {
        // Logging in does the same; every test's world relies on it.
        int id = this.joinWorld().m_19879_();
        // Two Scavs give two pairs of loops and the jumpscare adds a fifth sound.
        this.send(new StartScavSoundPacket(id), new StartScavSoundPacket(TestWorld.scav(this.level, 6.5D, 0.5D).m_19879_()), new TriggerJumpscarePacket(16));
        assertEquals(5, this.playing().size());
        // The logout event alone, with no tick after it, must stop all five and clear the overlay.
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        assertEquals(List.of(), this.playing());
        assertEquals(List.of(), this.minecraft.render().blits);
    }

    @Test
    @SuppressWarnings("unchecked")
    void rendererScalesTheModelAndItsControllerPicksAnimationsInOrder() throws IOException {
        ScavEntity scav = this.joinWorld();
        // The renderer comes from the provider that ClientModEvents registered, as the game would
        // build it, not from its constructor.
        ScavRenderer renderer = (ScavRenderer) ((EntityRendererProvider<ScavEntity>) this.minecraft.renderers.get(ModEntityTypes.SCAV.get()))
                .create(new EntityRendererProvider.Context());
        ScavModel model = (ScavModel) renderer.getGeoModel();
        for (ResourceLocation resource : List.of(model.getModelResource(scav), model.getTextureResource(scav), model.getAnimationResource(scav),
                renderer.getRenderLayers().get(0).getTextureResource(scav))) {
            // Model, texture, animation file and the first render layer's texture must each exist
            // under assets/scav; the resource string labels a failure.
            assertNotNull(ScavClientTest.class.getResource("/assets/scav/" + resource.path()), resource.toString());
        }
        String animations = new String(ScavClientTest.class.getResourceAsStream("/assets/scav/" + model.getAnimationResource(scav).path()).readAllBytes());
        PoseStack poseStack = new PoseStack();
        // One render must scale the pose stack by 1.45 on x, starting from the stub's scale of 1.
        renderer.m_7392_(scav, 0.0F, 0.0F, poseStack, null, 0);
        assertEquals(1.45F, poseStack.scaleX);

        // Each step below keeps the conditions set before it, so the newly expected name must win
        // over them: motion gives running, then m_6858_(true) sprinting, m_6674_ swipe, a small
        // hit hurt, and the fatal hit plus one level tick dying.
        assertEquals("idle", animation(renderer, scav, animations));
        scav.m_20334_(0.3D, 0.0D, 0.0D);
        assertEquals("running", animation(renderer, scav, animations));
        scav.m_6858_(true);
        assertEquals("sprinting", animation(renderer, scav, animations));
        scav.m_6674_(null);
        assertEquals("swipe", animation(renderer, scav, animations));
        scav.m_6469_(new DamageSource(null), 1.0F);
        assertEquals("hurt", animation(renderer, scav, animations));
        scav.m_6469_(new DamageSource(null), 100.0F);
        this.level.tick();
        assertEquals("dying", animation(renderer, scav, animations));

        ScavEntity crouching = TestWorld.scav(this.level, 0.5D, 4.5D);
        // Stone on the third block up from x 3 to 6 at z 4 roofs the second Scav's path; its
        // target x 4.5 lies under that roof, so it is crouching after 6 ticks and still crouched
        // when it stops.
        TestWorld.fill(this.level, 3, 66, 4, 6, 66, 4);
        crouching.m_21573_().m_26519_(4.5D, 64.0D, 4.5D, 1.0D);
        TestWorld.tick(this.level, 6);
        assertEquals("crouching", animation(renderer, crouching, animations));
        TestWorld.tick(this.level, 10);
        // A client copy learns of the crouch through synced data.
        ScavEntity seen = ModEntityTypes.SCAV.get().m_20615_(this.minecraft.f_91073_);
        // assign copies the synced values onto an entity built in the client level; the copy must
        // pick crouching_idle and shrink to 1.95 from its normal 2.5.
        seen.m_20088_().assign(crouching.m_20088_());
        assertEquals("crouching_idle", animation(renderer, seen, animations));
        assertEquals(1.95F, seen.getBbHeight());
    }

    /**
     * The player is created but not added to the level; it only gives sendToPlayer a target. The
     * client tick after create lets the sound manager drop loops stopped by the login reset before
     * the Scav is added at (0.5, 64, 0.5).
     */
    private ScavEntity joinWorld() {
        this.level = TestWorld.create();
        this.player = new ServerPlayer(this.level);
        this.minecraft.tick();
        return TestWorld.scav(this.level, 0.5D, 0.5D);
    }

    private void send(Object... packets) {
        for (Object packet : packets) {
            ModNetwork.sendToPlayer(this.player, packet);
        }
    }

    private static String animation(ScavRenderer renderer, ScavEntity scav, String animations) {
        renderer.m_7392_(scav, 0.0F, 0.0F, new PoseStack(), null, 0);
        // Only controller 0's first stage is read, and its name must appear quoted in the
        // animation JSON, so a name without a matching animation fails.
        String name = scav.getAnimatableInstanceCache().getControllers().get(0).getCurrentRawAnimation().getAnimationStages().get(0).animationName();
        assertTrue(animations.contains("\"" + name + "\""), name + " is in the animation file");
        return name;
    }

    // Sounds still heard; the sound manager drops stopped loops on its next tick.
    private List<String> playing() {
        // Loops for which m_7801_ is true are left out, so a loop stopped this tick is already
        // gone; entries are compared by toString, which the tests expect to be the sound id such
        // as scav:chase.
        return this.minecraft.m_91106_().playing.stream()
                .filter(sound -> !(sound instanceof AbstractTickableSoundInstance loop && loop.m_7801_()))
                .map(Object::toString)
                .toList();
    }
}
