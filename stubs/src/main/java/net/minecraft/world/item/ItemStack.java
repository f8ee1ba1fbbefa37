// Stand-in for Minecraft's ItemStack: a count and a component patch over an Item.
package net.minecraft.world.item;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.codec.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);
    // Empty stacks and counts are not refused here.
    public static final Codec<ItemStack> OPTIONAL_CODEC = RecordCodecBuilder.create(i -> i.group(
            BuiltInRegistries.ITEM.byNameCodec().optionalFieldOf("id").forGetter(s -> s.isEmpty() ? Optional.empty() : Optional.of(s.item)),
            Codec.INT.optionalFieldOf("count", 1).forGetter(s -> s.isEmpty() ? 1 : s.count),
            Codec.<DataComponentType<?>, Object>dispatchedMap(BuiltInRegistries.DATA_COMPONENT_TYPE.byNameCodec(), DataComponentType::codec).optionalFieldOf("components", Map.of()).forGetter(s -> s.patch)
    ).apply(i, (id, count, comps) -> id.map(item -> new ItemStack(item, count, comps)).orElse(EMPTY))), STRICT_CODEC = OPTIONAL_CODEC;
    /**
     * Stacks travel as NBT with null registries here, while the game's stream codec writes the
     * count, item id and component patch directly.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of((buf, s) -> buf.writeNbt(s.saveOptional(null)), buf -> parseOptional(null, buf.readNbt())), STREAM_CODEC = OPTIONAL_STREAM_CODEC;
    private final Item item;
    private int count;
    // Empty stacks have no item, so nothing set on EMPTY shows.
    private final Map<DataComponentType<?>, Object> patch = new LinkedHashMap<>();
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this(item, count, Map.of()); }
    private ItemStack(ItemLike item, int count, Map<DataComponentType<?>, Object> patch) { this.item = item == null ? null : item.asItem(); this.count = count; this.patch.putAll(patch); }
    public static ItemStack parseOptional(HolderLookup.Provider r, CompoundTag t) { return t.isEmpty() ? EMPTY : OPTIONAL_CODEC.parse(NbtOps.INSTANCE, t).resultOrPartial().orElse(EMPTY); }
    public Tag saveOptional(HolderLookup.Provider r) { return isEmpty() ? new CompoundTag() : OPTIONAL_CODEC.encodeStart(NbtOps.INSTANCE, this).getOrThrow(); }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int n) { count = n; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public void consume(int n, LivingEntity e) { if (!(e instanceof Player p && p.isCreative())) shrink(n); }
    public ItemStack split(int n) { var out = copyWithCount(Math.min(n, getCount())); shrink(out.getCount()); return out; }
    public ItemStack copy() { return copyWithCount(getCount()); }
    public ItemStack copyWithCount(int n) { return isEmpty() ? EMPTY : new ItemStack(item, n, patch); }
    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    public boolean is(Item i) { return getItem() == i; }
    public java.util.stream.Stream<net.minecraft.tags.TagKey<Item>> getTags() { return BuiltInRegistries.ITEM.wrapAsHolder(getItem()).tags(); }
    public <T> T get(DataComponentType<? extends T> t) { return isEmpty() ? null : (T) patch.getOrDefault(t, item.components().get(t)); }
    public <T> T getOrDefault(DataComponentType<? extends T> t, T d) { return has(t) ? get(t) : d; }
    public boolean has(DataComponentType<?> t) { return get(t) != null; }
    public <T> T set(DataComponentType<? super T> t, T value) { T old = (T) get(t); patch.put(t, value); return old; }

    public DataComponentMap getComponents() {
        var b = DataComponentMap.builder();
        if (!isEmpty()) { b.addAll(item.components()); patch.forEach((t, v) -> b.set((DataComponentType<Object>) t, v)); }
        return b.build();
    }

    public void applyComponents(DataComponentMap map) { for (DataComponentType<?> t : map.keySet()) patch.put(t, map.get(t)); }
    public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }

    /**
     * Unbreaking is not applied here, and no break callback or criteria trigger runs, unlike the
     * game.
     */
    public void hurtAndBreak(int amount, LivingEntity e, EquipmentSlot slot) {
        if (!has(DataComponents.DAMAGE) || e.level().isClientSide || e instanceof Player p && p.isCreative()) return;
        int damage = getDamageValue() + amount;
        if (damage >= getOrDefault(DataComponents.MAX_DAMAGE, 0)) { shrink(1); damage = 0; }
        set(DataComponents.DAMAGE, damage);
    }

    public InteractionResultHolder<ItemStack> use(Level l, Player p, InteractionHand h) { return getItem().use(l, p, h); }
    public InteractionResult useOn(UseOnContext c) { return getItem().useOn(c); }
    public InteractionResult onItemUseFirst(UseOnContext c) { return getItem().onItemUseFirst(this, c); }
    public InteractionResult interactLivingEntity(Player p, LivingEntity e, InteractionHand h) { return getItem().interactLivingEntity(this, p, e, h); }
    public ItemStack finishUsingItem(Level l, LivingEntity e) { return getItem().finishUsingItem(this, l, e); }
    public void releaseUsing(Level l, LivingEntity e, int left) { getItem().releaseUsing(this, l, e, left); }
    public int getUseDuration(LivingEntity e) { return getItem().getUseDuration(this, e); }
    public void inventoryTick(Level l, Entity e, int slot, boolean selected) { if (!isEmpty()) getItem().inventoryTick(this, l, e, slot, selected); }
    public boolean isCorrectToolForDrops(BlockState state) { return getItem().isCorrectToolForDrops(this, state); }
    /**
     * Never glints here, while the game glints for enchanted stacks and for stacks with the glint
     * override component.
     */
    public boolean hasFoil() { return false; }
    /**
     * A custom name component is ignored here, while the game shows it in place of the item's
     * name.
     */
    public Component getHoverName() { return Component.translatable(getItem().getDescriptionId()); }
    /**
     * The game also adds enchantment, attribute, durability and advanced lines, while here only
     * the item's own hover text follows the name.
     */
    public List<Component> getTooltipLines(Item.TooltipContext c, Player p, TooltipFlag flag) { var lines = new ArrayList<>(List.of(getHoverName())); getItem().appendHoverText(this, c, lines, flag); return lines; }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.is(b.getItem()) && a.getComponents().equals(b.getComponents()); }
    public static boolean matches(ItemStack a, ItemStack b) { return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }
}
