// Stand-in for Minecraft's ItemAttributeModifiers.
package net.minecraft.world.item.component;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public record ItemAttributeModifiers(List<Entry> modifiers, boolean showInTooltip) {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of(), true);
    public static final Codec<ItemAttributeModifiers> CODEC = RecordCodecBuilder.<Entry>create(i -> i.group(
            BuiltInRegistries.ATTRIBUTE.holderByNameCodec().fieldOf("type").forGetter(Entry::attribute),
            ResourceLocation.CODEC.fieldOf("id").forGetter(e -> e.modifier().id()),
            Codec.DOUBLE.fieldOf("amount").forGetter(e -> e.modifier().amount()),
            Codec.STRING.xmap(AttributeModifier.Operation::valueOf, Enum::name).fieldOf("operation").forGetter(e -> e.modifier().operation()),
            Codec.STRING.xmap(EquipmentSlotGroup::valueOf, Enum::name).optionalFieldOf("slot", EquipmentSlotGroup.ANY).forGetter(Entry::slot)
    ).apply(i, (type, id, amount, op, slot) -> new Entry(type, new AttributeModifier(id, amount, op), slot)))
            .listOf().xmap(l -> new ItemAttributeModifiers(l, true), ItemAttributeModifiers::modifiers);

    public record Entry(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {}
}
