// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel. The client and the server are one
// process here: a message is encoded with its registered encoder into a FriendlyByteBuf, decoded on the
// other side and handed to that side's handler. A message to the server comes from the server's player
// of the local player's profile, and is kept in received().
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, MessageBuilder<?>> byType = new HashMap<>();
    private final Map<Integer, MessageBuilder<?>> byIndex = new HashMap<>();
    private final List<Object> received = new ArrayList<>();
    private final ServerLevel serverLevel = new ServerLevel();
    private final Map<UUID, ServerPlayer> serverPlayers = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index, NetworkDirection direction) {
        return new MessageBuilder<>(type, index, direction);
    }

    public <M> void sendToServer(M message) {
        Minecraft minecraft = Minecraft.m_91087_();
        deliver(message, NetworkDirection.PLAY_TO_SERVER, serverPlayers.computeIfAbsent(minecraft.f_91074_.m_20148_(),
                id -> new ServerPlayer(serverLevel, minecraft.f_91074_.m_36316_())));
    }

    /**
     * The target is ignored, so each client-bound message runs this process's client handler with
     * no sender.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) { deliver(message, NetworkDirection.PLAY_TO_CLIENT, null); }

    /** Stand-in only: the messages that reached the server, decoded, oldest first. */
    public List<Object> received() { return received; }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        MessageBuilder<M> sent = (MessageBuilder<M>) byType.get(message.getClass());
        if (sent == null || sent.direction != direction) throw new IllegalArgumentException(name + " has no " + direction + " " + message);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(sent.index);
        sent.encoder.accept(message, buf);
        MessageBuilder<M> other = (MessageBuilder<M>) byIndex.get((int) buf.readByte());
        M decoded = other.decoder.apply(buf);
        if (buf.readableBytes() != 0) throw new IllegalStateException(buf.readableBytes() + " bytes left after " + decoded);
        if (direction == NetworkDirection.PLAY_TO_SERVER) received.add(decoded);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        if (other.consumer != null) other.consumer.accept(decoded, () -> context);
    }

    public final class MessageBuilder<M> {
        private final Class<M> type;
        private final int index;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(Class<M> type, int index, NetworkDirection direction) {
            this.type = type;
            this.index = index;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        /** The handler runs as queued work on the receiving side's main thread, and the packet counts as handled. */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            consumer = (message, context) -> {
                context.get().enqueueWork(() -> handler.accept(message, context));
                context.get().setPacketHandled(true);
            };
            return this;
        }

        public void add() {
            if (byIndex.putIfAbsent(index, this) != null) throw new IllegalStateException("Duplicate index " + index);
            byType.put(type, this);
        }
    }
}
