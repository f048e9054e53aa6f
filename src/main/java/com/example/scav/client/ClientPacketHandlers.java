/*
 * Client-side entry points that forward a jumpscare request to ClientJumpscareOverlay and
 * per-entity start and stop sound requests to ScavClientSoundManager.
 */
package com.example.scav.client;

public final class ClientPacketHandlers {
    private ClientPacketHandlers() {
    }

    public static void handleJumpscare(int durationTicks) {
        ClientJumpscareOverlay.show(durationTicks);
    }

    public static void handleStartScavSounds(int entityId) {
        ScavClientSoundManager.startForEntity(entityId);
    }

    public static void handleStopScavSounds(int entityId) {
        ScavClientSoundManager.stop(entityId);
    }
}
