package com.vallano.arcanid.block.custom;

import com.vallano.arcanid.block.entity.JarBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A glass jar that holds one item, a bucket of liquid or a caught entity (see JarBlockEntity).
 * The contents travel with the jar item as components when it is broken and placed again.
 */
public class JarBlock extends Block implements EntityBlock {

    // A 10x12x10 px jar, centred.
    private static final VoxelShape SHAPE = Block.box(3.0, 0.0, 3.0, 13.0, 12.0, 13.0);

    public JarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new JarBlockEntity(pos, state);
    }

    @Override
    public ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
                                           InteractionHand hand, BlockHitResult hitResult) {
        // An empty hand is handled by useWithoutItem.
        if (stack.isEmpty()) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        // The server decides; the client only answers so the hand swings.
        if (level.isClientSide()) return ItemInteractionResult.SUCCESS;
        if (!(level.getBlockEntity(pos) instanceof JarBlockEntity jar)) return ItemInteractionResult.SKIP_DEFAULT_BLOCK_INTERACTION;

        JarBlockEntity.Mode mode = jar.getMode();
        JarBlockEntity.LiquidType poured = liquidOf(stack);

        if (poured != JarBlockEntity.LiquidType.EMPTY && mode == JarBlockEntity.Mode.EMPTY) {
            jar.setLiquid(poured, 1);
            exchange(player, hand, stack, new ItemStack(Items.BUCKET));
            return ItemInteractionResult.SUCCESS;
        }
        if (stack.is(Items.BUCKET) && mode == JarBlockEntity.Mode.LIQUID) {
            ItemStack filled = new ItemStack(switch (jar.getLiquidType()) {
                case LAVA -> Items.LAVA_BUCKET;
                case MILK -> Items.MILK_BUCKET;
                default -> Items.WATER_BUCKET;
            });
            jar.setLiquid(JarBlockEntity.LiquidType.EMPTY, 0);
            exchange(player, hand, stack, filled);
            return ItemInteractionResult.SUCCESS;
        }
        if (mode == JarBlockEntity.Mode.EMPTY) {
            // A copy of one keeps every component, so a compost pouch keeps the level the altar
            // reads.
            jar.setItem(stack.copyWithCount(1));
            if (!player.isCreative()) stack.shrink(1);
            return ItemInteractionResult.SUCCESS;
        }
        // A full jar takes nothing, and the item may still do its own thing here.
        return ItemInteractionResult.SKIP_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (level.isClientSide()) return InteractionResult.SUCCESS;
        // Only a stored item comes back out by hand; liquids need a bucket, entities stay caught.
        if (player.getMainHandItem().isEmpty() && level.getBlockEntity(pos) instanceof JarBlockEntity jar
                && jar.getMode() == JarBlockEntity.Mode.ITEM) {
            player.setItemInHand(InteractionHand.MAIN_HAND, jar.getItem().copy());
            jar.setItem(ItemStack.EMPTY);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        // The jar has no loot table: it always drops itself, carrying what collectImplicitComponents
        // writes, so placing it again restores the contents.
        ItemStack drop = new ItemStack(this);
        if (params.getOptionalParameter(LootContextParams.BLOCK_ENTITY) instanceof JarBlockEntity jar) {
            drop.applyComponents(jar.collectComponents());
        }
        return List.of(drop);
    }

    private static JarBlockEntity.LiquidType liquidOf(ItemStack stack) {
        if (stack.is(Items.WATER_BUCKET)) return JarBlockEntity.LiquidType.WATER;
        if (stack.is(Items.LAVA_BUCKET)) return JarBlockEntity.LiquidType.LAVA;
        if (stack.is(Items.MILK_BUCKET)) return JarBlockEntity.LiquidType.MILK;
        return JarBlockEntity.LiquidType.EMPTY;
    }

    /**
     * Swaps one of the held stack for result, as buckets do. Creative players keep their stack
     * and get nothing.
     */
    private static void exchange(Player player, InteractionHand hand, ItemStack stack, ItemStack result) {
        if (player.isCreative()) return;
        stack.shrink(1);
        if (stack.isEmpty()) {
            player.setItemInHand(hand, result);
        } else if (!player.getInventory().add(result)) {
            player.drop(result, false);
        }
    }
}
