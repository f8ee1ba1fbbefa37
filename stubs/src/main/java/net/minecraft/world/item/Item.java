// Stand-in for Minecraft's Item: default components and use hooks.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final DataComponentMap components;
    public Item(Properties props) { components = props.components.build(); }
    public static Item byBlock(Block b) { return BY_BLOCK.getOrDefault(b, Items.AIR); }
    public DataComponentMap components() { return components; }
    @Override public Item asItem() { return this; }

    public InteractionResultHolder<ItemStack> use(Level l, Player p, InteractionHand hand) {
        var stack = p.getItemInHand(hand);
        var food = stack.get(DataComponents.FOOD);
        if (food == null) return new InteractionResultHolder<>(InteractionResult.PASS, stack);
        if (!p.canEat(food.canAlwaysEat())) return InteractionResultHolder.fail(stack);
        p.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }

    public InteractionResult useOn(UseOnContext c) { return InteractionResult.PASS; }
    public InteractionResult onItemUseFirst(ItemStack s, UseOnContext c) { return InteractionResult.PASS; }
    public InteractionResult interactLivingEntity(ItemStack s, Player p, LivingEntity target, InteractionHand h) { return InteractionResult.PASS; }
    public ItemStack finishUsingItem(ItemStack s, Level l, LivingEntity e) { return e.eat(l, s); }
    public int getUseDuration(ItemStack s, LivingEntity e) { var f = s.get(DataComponents.FOOD); return f == null ? 0 : f.eatDurationTicks(); }
    /**
     * Always NONE here, while the game gives the eating animation to items with a food component.
     */
    public UseAnim getUseAnimation(ItemStack s) { return UseAnim.NONE; }
    public void releaseUsing(ItemStack s, Level l, LivingEntity e, int left) {}
    public void inventoryTick(ItemStack s, Level l, Entity e, int slot, boolean selected) {}
    public void appendHoverText(ItemStack s, TooltipContext c, List<Component> lines, TooltipFlag flag) {}
    /**
     * No durability bar here, while the game shows one for damaged stacks, with its width and
     * colour taken from the remaining durability.
     */
    public boolean isBarVisible(ItemStack s) { return false; }
    public int getBarWidth(ItemStack s) { return 0; }
    public int getBarColor(ItemStack s) { return 0; }
    public boolean isCorrectToolForDrops(ItemStack s, BlockState state) { return false; }
    public boolean canEquip(ItemStack s, EquipmentSlot slot, LivingEntity e) { return e.getEquipmentSlotForItem(s) == slot; }
    public ResourceLocation getArmorTexture(ItemStack s, Entity e, EquipmentSlot slot, ArmorMaterial.Layer layer, boolean inner) { return null; }
    public ItemAttributeModifiers getDefaultAttributeModifiers() { return components.get(DataComponents.ATTRIBUTE_MODIFIERS); }
    /**
     * Slashes in the path stay as they are here, while the game turns them into dots.
     */
    public String getDescriptionId() { ResourceLocation id = BuiltInRegistries.ITEM.getKey(this); return "item." + id.getNamespace() + "." + id.getPath(); }
    /**
     * The level is ignored here, while the game's context carries the level's registries.
     */
    public interface TooltipContext { static TooltipContext of(Level l) { return new TooltipContext() {}; } }

    public static class Properties {
        private final DataComponentMap.Builder components = DataComponentMap.builder().set(DataComponents.MAX_STACK_SIZE, 64).set(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        public Properties food(FoodProperties f) { return component(DataComponents.FOOD, f); }
        public Properties stacksTo(int max) { return component(DataComponents.MAX_STACK_SIZE, max); }
        public Properties durability(int max) { return component(DataComponents.MAX_DAMAGE, max).stacksTo(1).component(DataComponents.DAMAGE, 0); }
        public Properties fireResistant() { return component(DataComponents.FIRE_RESISTANT, Unit.INSTANCE); }
        public Properties attributes(ItemAttributeModifiers a) { return component(DataComponents.ATTRIBUTE_MODIFIERS, a); }
        public <T> Properties component(DataComponentType<T> t, T value) { components.set(t, value); return this; }
    }
}
