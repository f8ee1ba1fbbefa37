// Stand-in for Minecraft's FriendlyByteBuf: a netty buffer with strings, optionals and NBT.
package net.minecraft.network;

import io.netty.buffer.*;
import net.minecraft.nbt.*;
import net.minecraft.network.codec.*;
import java.io.*;
import java.util.Optional;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }

    /**
     * Uses the int-prefixed, uncapped string form, not the game's VarInt-prefixed one capped at
     * 32767 characters.
     */
    public FriendlyByteBuf writeUtf(String s) { ByteBufCodecs.STRING_UTF8.encode(this, s); return this; }
    public String readUtf() { return ByteBufCodecs.STRING_UTF8.decode(this); }
    // The tag's Java value tree (numbers keep their type), Java-serialized.
    public FriendlyByteBuf writeNbt(Tag tag) {
        try (var out = new ObjectOutputStream(new ByteBufOutputStream(this))) { out.writeObject(NbtOps.INSTANCE.toJava(tag)); } catch (IOException e) { throw new IllegalStateException(e); }
        return this;
    }
    public CompoundTag readNbt() {
        try (var in = new ObjectInputStream(new ByteBufInputStream(this))) { return (CompoundTag) NbtOps.INSTANCE.fromJava(in.readObject()); } catch (Exception e) { throw new IllegalStateException(e); }
    }
    public <T> void writeOptional(Optional<T> value, StreamEncoder<? super FriendlyByteBuf, T> writer) { writeBoolean(value.isPresent()); value.ifPresent(v -> writer.encode(this, v)); }
    public <T> Optional<T> readOptional(StreamDecoder<? super FriendlyByteBuf, T> reader) { return readBoolean() ? Optional.of(reader.decode(this)) : Optional.empty(); }
}
