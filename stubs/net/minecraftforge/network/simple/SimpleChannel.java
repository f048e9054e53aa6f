// Stand-in for Forge's SimpleChannel.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.*;

public class SimpleChannel {
    public final List<Object> received = new ArrayList<>();
    private final List<MessageBuilder<?>> messages = new ArrayList<>();

    /**
     * Direction is dropped, unlike Forge.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) { return new MessageBuilder<>(this, type, id); }

    /**
     * The target is ignored: the message is encoded, decoded and handled at once in this JVM,
     * where Forge sends it over the network to the target.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        MessageBuilder<M> sent = this.find(m -> m.type == message.getClass());
        sent.encoder.accept(message, buffer.writeInt(sent.id));
        int id = buffer.readInt();
        this.receive(this.find(m -> m.id == id), buffer);
    }

    private <M> void receive(MessageBuilder<M> message, FriendlyByteBuf buffer) {
        M decoded = message.decoder.apply(buffer);
        this.received.add(decoded);
        message.consumer.accept(decoded, NetworkEvent.Context::new);
    }

    @SuppressWarnings("unchecked")
    private <M> MessageBuilder<M> find(Predicate<MessageBuilder<?>> test) {
        return (MessageBuilder<M>) this.messages.stream().filter(test).findFirst().orElseThrow();
    }

    public static final class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(SimpleChannel channel, Class<M> type, int id) { this.channel = channel; this.type = type; this.id = id; }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) { this.consumer = consumer; return this; }

        public void add() { this.channel.messages.add(this); }
    }
}
