// Stand-in for Minecraft's ItemStack: a count and a component patch over an Item.
package net.minecraft.world.item;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.codec.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);
    private static final Codec<Map<DataComponentType<?>, Object>> COMPONENTS_CODEC =
            Codec.dispatchedMap(BuiltInRegistries.DATA_COMPONENT_TYPE.byNameCodec(), DataComponentType::codecOrThrow);
    public static final Codec<ItemStack> OPTIONAL_CODEC = RecordCodecBuilder.create(i -> i.group(
            BuiltInRegistries.ITEM.byNameCodec().optionalFieldOf("id").forGetter(s -> s.isEmpty() ? Optional.empty() : Optional.of(s.item)),
            Codec.INT.optionalFieldOf("count", 1).forGetter(s -> s.isEmpty() ? 1 : s.count),
            COMPONENTS_CODEC.optionalFieldOf("components", Map.of()).forGetter(ItemStack::savedPatch)
    ).apply(i, (id, count, comps) -> id.map(item -> new ItemStack(item, count, comps)).orElse(EMPTY)));
    // Empty stacks and counts are not refused here.
    public static final Codec<ItemStack> CODEC = OPTIONAL_CODEC, STRICT_CODEC = CODEC;
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of(
            (buf, s) -> buf.writeNbt(OPTIONAL_CODEC.encodeStart(NbtOps.INSTANCE, s).getOrThrow()),
            buf -> OPTIONAL_CODEC.parse(NbtOps.INSTANCE, buf.readNbt()).getOrThrow());
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = OPTIONAL_STREAM_CODEC;

    private final Item item;
    private int count;
    // Changes over the item's defaults; null removes one.
    private final Map<DataComponentType<?>, Object> patch = new LinkedHashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this(item, count, Map.of()); }
    private ItemStack(ItemLike item, int count, Map<DataComponentType<?>, Object> patch) { this.item = item == null ? null : item.asItem(); this.count = count; this.patch.putAll(patch); }

    private Map<DataComponentType<?>, Object> savedPatch() {
        Map<DataComponentType<?>, Object> saved = new LinkedHashMap<>();
        patch.forEach((type, value) -> { if (value != null && !type.isTransient()) saved.put(type, value); });
        return saved;
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        return tag.isEmpty() ? EMPTY : CODEC.parse(NbtOps.INSTANCE, tag).resultOrPartial(e -> System.err.println("Bad item: " + e)).orElse(EMPTY);
    }

    public Tag saveOptional(HolderLookup.Provider registries) { return isEmpty() ? new CompoundTag() : CODEC.encodeStart(NbtOps.INSTANCE, this).getOrThrow(); }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { if (this != EMPTY) this.count = count; }
    public void grow(int amount) { setCount(count + amount); }
    public void shrink(int amount) { grow(-amount); }
    public void consume(int amount, LivingEntity entity) { if (!(entity instanceof Player p && p.isCreative())) shrink(amount); }

    public ItemStack split(int amount) { ItemStack out = copyWithCount(Math.min(amount, getCount())); shrink(out.getCount()); return out; }

    public ItemStack copy() { return copyWithCount(getCount()); }
    public ItemStack copyWithCount(int count) { return isEmpty() ? EMPTY : new ItemStack(item, count, patch); }
    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    public boolean is(Item item) { return getItem() == item; }
    public Stream<TagKey<Item>> getTags() { return BuiltInRegistries.ITEM.wrapAsHolder(getItem()).tags(); }
    public <T> T get(DataComponentType<? extends T> type) { return isEmpty() ? null : patch.containsKey(type) ? (T) patch.get(type) : item.components().get(type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) { return has(type) ? get(type) : defaultValue; }
    public boolean has(DataComponentType<?> type) { return get(type) != null; }

    public <T> T set(DataComponentType<? super T> type, T value) {
        if (this == EMPTY) return null;
        T old = (T) get(type);
        patch.put(type, value);
        return old;
    }

    public DataComponentMap getComponents() {
        if (isEmpty()) return DataComponentMap.EMPTY;
        DataComponentMap.Builder builder = DataComponentMap.builder().addAll(item.components());
        patch.forEach((type, value) -> builder.set((DataComponentType<Object>) type, value));
        return builder.build();
    }

    public void applyComponents(DataComponentMap components) { if (this != EMPTY) for (DataComponentType<?> type : components.keySet()) patch.put(type, components.get(type)); }
    public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }
    public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }

    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (!has(DataComponents.DAMAGE) || entity.level().isClientSide || entity instanceof Player p && p.isCreative()) return;
        int damage = getDamageValue() + amount;
        boolean broke = damage >= getMaxDamage();
        if (broke) shrink(1);
        set(DataComponents.DAMAGE, broke ? 0 : damage);
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
    public InteractionResult useOn(UseOnContext ctx) { return getItem().useOn(ctx); }
    public InteractionResult onItemUseFirst(UseOnContext ctx) { return getItem().onItemUseFirst(this, ctx); }
    public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) { return getItem().interactLivingEntity(this, player, target, hand); }
    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return getItem().finishUsingItem(this, level, entity); }
    public void releaseUsing(Level level, LivingEntity entity, int timeLeft) { getItem().releaseUsing(this, level, entity, timeLeft); }
    public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }
    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) { if (!isEmpty()) getItem().inventoryTick(this, level, entity, slot, selected); }
    public boolean isCorrectToolForDrops(BlockState state) { return getItem().isCorrectToolForDrops(this, state); }
    public boolean hasFoil() { return false; }
    public Component getHoverName() { return Component.translatable(getItem().getDescriptionId()); }

    public List<Component> getTooltipLines(Item.TooltipContext ctx, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>(List.of(getHoverName()));
        getItem().appendHoverText(this, ctx, lines, flag);
        return lines;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.is(b.getItem()) && a.getComponents().equals(b.getComponents()); }
    public static boolean matches(ItemStack a, ItemStack b) { return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }
    @Override public String toString() { return getCount() + " " + getItem(); }
}
