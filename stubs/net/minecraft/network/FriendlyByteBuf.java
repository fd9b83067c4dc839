// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf: the game's helpers over a Netty ByteBuf
// (the game's class extends ByteBuf; this one forwards the ByteBuf calls that this project makes).
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public interface Writer<T> extends BiConsumer<FriendlyByteBuf, T> {
    }

    public interface Reader<T> extends Function<FriendlyByteBuf, T> {
    }

    /**
     * The length goes out as a four-byte int, with no length cap on writing or reading, unlike the
     * game, which writes a VarInt and rejects strings over its maximum length.
     */
    public FriendlyByteBuf m_130070_(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        source.writeInt(bytes.length).writeBytes(bytes);
        return this;
    }

    public String m_130277_() {
        byte[] bytes = new byte[source.readInt()];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public void m_130077_(UUID id) { source.writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()); }
    public UUID m_130259_() { return new UUID(source.readLong(), source.readLong()); }
    /**
     * The ordinal is written as a four-byte int here, where the game writes a VarInt.
     */
    public void m_130068_(Enum<?> value) { source.writeInt(value.ordinal()); }
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[source.readInt()]; }

    public <T> void m_236828_(Collection<T> values, Writer<T> writer) {
        // The count is a four-byte int here too, not the game's VarInt, so the byte layout differs
        // from the game's.
        source.writeInt(values.size());
        for (T value : values) writer.accept(this, value);
    }

    public <T> List<T> m_236845_(Reader<T> reader) {
        List<T> values = new ArrayList<>();
        for (int i = source.readInt(); i > 0; i--) values.add(reader.apply(this));
        return values;
    }

    public <T> void m_236821_(T value, Writer<T> writer) {
        source.writeBoolean(value != null);
        if (value != null) writer.accept(this, value);
    }

    public <T> T m_236868_(Reader<T> reader) { return source.readBoolean() ? reader.apply(this) : null; }
    public void writeBoolean(boolean value) { source.writeBoolean(value); }
    public boolean readBoolean() { return source.readBoolean(); }
    public void writeByte(int value) { source.writeByte(value); }
    public byte readByte() { return source.readByte(); }
    public void writeInt(int value) { source.writeInt(value); }
    public int readInt() { return source.readInt(); }
    public void writeDouble(double value) { source.writeDouble(value); }
    public double readDouble() { return source.readDouble(); }
    public int readableBytes() { return source.readableBytes(); }
}
