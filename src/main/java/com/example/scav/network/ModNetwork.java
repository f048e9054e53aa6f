/*
 * Sets up one Forge SimpleChannel for messages from server to client. register gives each of three
 * packet types an id and its encode, decode and handle methods, and sendToPlayer sends a packet to
 * a single player. register must run before any send, so that the channel knows each packet class.
 */
package com.example.scav.network;

import com.example.scav.ScavMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {

    /**
     * Both accepted-version checks use exact string equality, so changing this value makes sides
     * with a different value refuse the channel.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder
            .named(new ResourceLocation(ScavMod.MOD_ID, "main"))
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .clientAcceptedVersions(PROTOCOL_VERSION::equals)
            .serverAcceptedVersions(PROTOCOL_VERSION::equals)
            .simpleChannel();

    /**
     * Each registration takes the current value and then increments it, so the three packets get
     * ids 0, 1 and 2 in call order, and both sides must register them in the same order.
     */
    private static int packetId;

    private ModNetwork() {
    }

    public static void register() {
        // consumerMainThread runs handle on the receiving side's main thread, so handlers may
        // touch game state directly.
        CHANNEL.messageBuilder(TriggerJumpscarePacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(TriggerJumpscarePacket::encode)
                .decoder(TriggerJumpscarePacket::decode)
                .consumerMainThread(TriggerJumpscarePacket::handle)
                .add();

        CHANNEL.messageBuilder(StartScavSoundPacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(StartScavSoundPacket::encode)
                .decoder(StartScavSoundPacket::decode)
                .consumerMainThread(StartScavSoundPacket::handle)
                .add();

        CHANNEL.messageBuilder(StopScavSoundPacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(StopScavSoundPacket::encode)
                .decoder(StopScavSoundPacket::decode)
                .consumerMainThread(StopScavSoundPacket::handle)
                .add();
    }

    public static void sendToPlayer(ServerPlayer player, Object packet) {
        // The PLAYER target sends the packet only to this player's connection.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }
}
