/*
 * Describes one cell of an altar recipe and checks a world position against it. The type string
 * picks which check test runs. test reads only block (for type "block") and amount (for "candle");
 * the other optional fields are just carried through the codecs. CODEC reads the record from
 * recipe data and STREAM_CODEC sends it over the network.
 */
package com.vallano.arcanid.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.vallano.arcanid.block.ModBlocks;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public record AltarIngredient(String type, Optional<String> block, Optional<String> item,
                              Optional<String> entity, Optional<String> liquid, Optional<Integer> level, Optional<Integer> amount,
                              Optional<Integer> compost) {

    // Codec

    public static final Codec<AltarIngredient> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("type").forGetter(AltarIngredient::type),
            Codec.STRING.optionalFieldOf("block").forGetter(AltarIngredient::block),
            Codec.STRING.optionalFieldOf("item").forGetter(AltarIngredient::item),
            Codec.STRING.optionalFieldOf("entity").forGetter(AltarIngredient::entity),
            Codec.STRING.optionalFieldOf("liquid").forGetter(AltarIngredient::liquid),
            Codec.INT.optionalFieldOf("level").forGetter(AltarIngredient::level),
            Codec.INT.optionalFieldOf("amount").forGetter(AltarIngredient::amount),
            Codec.INT.optionalFieldOf("compost").forGetter(AltarIngredient::compost)
    ).apply(instance, AltarIngredient::new));

    // Stream Codec

    public static final StreamCodec<RegistryFriendlyByteBuf, AltarIngredient> STREAM_CODEC = StreamCodec.of(
            (buf, ing) -> {
                // The reader below must read the fields in exactly this order; each writeOptional
                // first writes a boolean presence flag and then writes the value only when one is
                // present.
                buf.writeUtf(ing.type());
                buf.writeOptional(ing.block(), (b, v) -> b.writeUtf(v));
                buf.writeOptional(ing.item(), (b, v) -> b.writeUtf(v));
                buf.writeOptional(ing.entity(), (b, v) -> b.writeUtf(v));
                buf.writeOptional(ing.liquid(), (b, v) -> b.writeUtf(v));
                // Integers go out as fixed four-byte ints rather than varints, matching readInt in
                // the reader.
                buf.writeOptional(ing.level(), (b, v) -> b.writeInt(v));
                buf.writeOptional(ing.amount(), (b, v) -> b.writeInt(v));
                buf.writeOptional(ing.compost(), (b, v) -> b.writeInt(v));
            },
            buf -> new AltarIngredient(
                    buf.readUtf(),
                    buf.readOptional(b -> b.readUtf()),
                    buf.readOptional(b -> b.readUtf()),
                    buf.readOptional(b -> b.readUtf()),
                    buf.readOptional(b -> b.readUtf()),
                    buf.readOptional(b -> b.readInt()),
                    buf.readOptional(b -> b.readInt()),
                    buf.readOptional(b -> b.readInt())
            )
    );

    // Check if ingredient is present on altar

    public boolean test(Level level, BlockPos pos) {
        // Checks only the single block at pos; each type that is handled returns from its own
        // branch.
        BlockState state = level.getBlockState(pos);

        // Compares full registry id strings such as "minecraft:stone". A "block" type with no
        // block field skips this branch and, matching no later branch, ends at false.
        if (type.equals("block") && block.isPresent()) {
            String blockId = BuiltInRegistries.BLOCK
                    .getKey(state.getBlock()).toString();
            return blockId.equals(block.get());
        }

        // Any block in the candles tag passes. When amount is given, the candle count must match
        // exactly, so amount 3 against a state with candles=2 fails. If amount is present but the
        // state has no CANDLES property, the check still passes.
        if (type.equals("candle")) {
            if (!state.is(BlockTags.CANDLES)) return false;
            // If amount is specified, check exact candle count
            if (amount.isPresent() && state.hasProperty(BlockStateProperties.CANDLES)) {
                int count = state.getValue(BlockStateProperties.CANDLES);
                return count == amount.get();
            }
            return true;
        }

        // Any type that starts with jar_ needs only the JAR block here; the text after the prefix
        // is not compared.
        if (type.startsWith("jar_")) {
            if (!state.is(ModBlocks.JAR.get())) return false;
            level.getBlockEntity(pos);
            return true;
        }

        // Unknown type strings never match.
        return false;
    }
}
