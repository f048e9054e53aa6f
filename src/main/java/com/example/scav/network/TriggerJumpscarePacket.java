/*
 * Tells the client to show the jumpscare for a number of ticks, sent as one int; the tests send
 * 16, which shows eight frames for two ticks each.
 */
package com.example.scav.network;

import com.example.scav.client.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record TriggerJumpscarePacket(int durationTicks) {
    public static TriggerJumpscarePacket decode(FriendlyByteBuf buffer) {
        return new TriggerJumpscarePacket(buffer.readInt());
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.durationTicks);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        // The handler is named only inside the inner lambda, so a dedicated server never loads it.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPacketHandlers.handleJumpscare(this.durationTicks));
    }
}
