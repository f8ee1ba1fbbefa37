package com.vallano.arcanid.item.custom;

import com.vallano.arcanid.util.ModTags;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.item.component.CustomData;

/**
 * The jar's item. Besides placing the jar, it catches a living entity whose type is in
 * arcanid:catchable_in_jar into one jar of the stack.
 */
public class JarBlockItem extends BlockItem {

    public JarBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        if (!target.isAlive() || !target.getType().is(ModTags.CATCHABLE_IN_JAR) || holdsSomething(stack)) {
            return InteractionResult.PASS;
        }
        if (player.level().isClientSide()) return InteractionResult.SUCCESS;

        // The saved data gets its "id" so the jar can rebuild the entity and the altar can read
        // its type (JarBlockEntity.getContentId).
        CompoundTag data = new CompoundTag();
        target.saveWithoutId(data);
        data.putString("id", EntityType.getKey(target.getType()).toString());

        // Only one jar of the stack takes the entity; creative players keep theirs.
        ItemStack jar = player.isCreative() ? stack.copyWithCount(1) : stack.split(1);
        jar.set(DataComponents.ENTITY_DATA, CustomData.of(data));
        if (stack.isEmpty()) {
            player.setItemInHand(hand, jar);
        } else if (!player.getInventory().add(jar)) {
            player.drop(jar, false);
        }

        target.discard();
        return InteractionResult.CONSUME;
    }

    // These are the components JarBlockEntity.collectImplicitComponents writes for its contents.
    private static boolean holdsSomething(ItemStack stack) {
        return stack.has(DataComponents.ENTITY_DATA) || stack.has(DataComponents.CONTAINER)
                || stack.has(DataComponents.CUSTOM_DATA);
    }
}
