// Stand-in for Minecraft's FriendlyByteBuf: a netty buffer view that also carries strings, optionals and NBT.
package net.minecraft.network;

import io.netty.buffer.*;
import net.minecraft.nbt.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.ResourceLocation;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }

    // Strings travel as their UTF-8 byte count, then the bytes.
    public static ByteBuf writeUtf(ByteBuf buf, String s, int maxLength) {
        if (s.length() > maxLength) throw new IllegalStateException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        return buf.writeInt(bytes.length).writeBytes(bytes);
    }
    public static String readUtf(ByteBuf buf, int maxLength) { return buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString(); }
    public FriendlyByteBuf writeUtf(String s) { writeUtf(this, s, 32767); return this; }
    public String readUtf() { return readUtf(this, 32767); }
    // The tag travels as its typed value tree (numbers keep their Java type), in Java's serialized form.
    public FriendlyByteBuf writeNbt(Tag tag) {
        try (ObjectOutputStream out = new ObjectOutputStream(new ByteBufOutputStream(this))) {
            out.writeObject(NbtOps.INSTANCE.toJava(tag));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }
    public CompoundTag readNbt() {
        try (ObjectInputStream in = new ObjectInputStream(new ByteBufInputStream(this))) {
            return (CompoundTag) NbtOps.INSTANCE.fromJava(in.readObject());
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
    public <T> void writeOptional(Optional<T> value, StreamEncoder<? super FriendlyByteBuf, T> writer) {
        writeBoolean(value.isPresent());
        value.ifPresent(v -> writer.encode(this, v));
    }
    public <T> Optional<T> readOptional(StreamDecoder<? super FriendlyByteBuf, T> reader) { return readBoolean() ? Optional.of(reader.decode(this)) : Optional.empty(); }
}
