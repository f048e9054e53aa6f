// Stand-in for Minecraft's FriendlyByteBuf, backed by a netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public record FriendlyByteBuf(ByteBuf source) {
    public FriendlyByteBuf writeInt(int value) { this.source.writeInt(value); return this; }

    public int readInt() { return this.source.readInt(); }
}
