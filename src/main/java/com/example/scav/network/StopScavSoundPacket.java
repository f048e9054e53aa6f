/*
 * Carries one entity id from server to client so the client stops the loops it started for that
 * entity; its wire form is the same single int as the start packet's.
 */
package com.example.scav.network;

import com.example.scav.client.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record StopScavSoundPacket(int entityId) {
    public static StopScavSoundPacket decode(FriendlyByteBuf buffer) {
        return new StopScavSoundPacket(buffer.readInt());
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.entityId);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPacketHandlers.handleStopScavSounds(this.entityId));
    }
}
