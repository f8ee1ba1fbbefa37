/*
 * Moves compost between a composter block and a pouch item one level per use, storing the pouch's
 * fill as an integer data component that starts at 0. onItemUseFirst does the transfer: sneaking
 * empties the pouch into the composter, and plain use fills the pouch from it. The tooltip, bar
 * visibility and bar width all read that same component, with a cap of 8.
 */
package com.vallano.arcanid.item.custom;

import com.vallano.arcanid.component.ModDataComponents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.state.BlockState;

public class CompostPouchItem extends Item {
    public CompostPouchItem(Properties pProperties) {
        // Every new pouch stack gets the compost level component set to 0, so stacks start empty.
        super(pProperties.component(ModDataComponents.COMPOST_LEVEL.get(), 0));
    }

    @Override
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        Player player = context.getPlayer();

        // Only composter blocks are handled, and a player is required because the sneak state
        // decides the direction; any other click falls through to PASS so normal item use goes on.
        if(state.getBlock() instanceof ComposterBlock && player != null) {
            int composterBlockLevel = state.getValue(ComposterBlock.LEVEL);
            int pouchLevel = stack.getOrDefault(ModDataComponents.COMPOST_LEVEL.get(), 0);

            if(player.isShiftKeyDown()) {
                // Depositing stops at composter level 7, so the pouch never puts a composter into
                // its full level 8 state.
                if(pouchLevel > 0 && composterBlockLevel < 7) {
                    // Block and stack changes run only on the server; the client still returns
                    // SUCCESS so the hand swings without changing state on its own.
                    if(!level.isClientSide) {
                        level.setBlockAndUpdate(pos, state.setValue(ComposterBlock.LEVEL, composterBlockLevel + 1));
                        stack.set(ModDataComponents.COMPOST_LEVEL.get(), pouchLevel - 1);
                        level.playSound(null, pos, SoundEvents.COMPOSTER_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);
                    }
                    return InteractionResult.SUCCESS;
                }
            } else {
                // Taking compost needs a non-empty composter and a pouch under 8, so one use moves
                // exactly one level.
                if(composterBlockLevel > 0 && pouchLevel < 8) {
                    if(!level.isClientSide) {
                        // A full composter at level 8 drops to 6, not 7; for example, level 8 with
                        // pouch 2 becomes composter 6 and pouch 3, while level 5 becomes 4.
                        int newLevel = composterBlockLevel == 8 ? 6 : composterBlockLevel - 1;

                        level.setBlockAndUpdate(pos, state.setValue(ComposterBlock.LEVEL, newLevel));
                        stack.set(ModDataComponents.COMPOST_LEVEL.get(), pouchLevel + 1);
                        level.playSound(null, pos, SoundEvents.COMPOSTER_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);
                    }
                    return InteractionResult.SUCCESS;
                }
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
        int pouchLevel = pStack.getOrDefault(ModDataComponents.COMPOST_LEVEL.get(), 0);

        // Shows the fill as "n/8", such as "3/8", above any tooltip lines added by the superclass.
        pTooltipComponents.add(Component.literal(pouchLevel + "/8").withStyle(ChatFormatting.GRAY));
        super.appendHoverText(pStack, pContext, pTooltipComponents, pTooltipFlag);
    }

    @Override
    public boolean isBarVisible(ItemStack stack) {
        // An empty pouch hides the bar instead of drawing a zero-width one.
        return stack.getOrDefault(ModDataComponents.COMPOST_LEVEL.get(), 0) > 0;
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        int level = stack.getOrDefault(ModDataComponents.COMPOST_LEVEL.get(), 0);
        // Scales the level onto a 13-pixel bar: level 3 gives 13 × 3 / 8 = 4.875, rounded to 5,
        // and level 8 gives the full 13.
        return Math.round(13.0F * level / 8f);
    }

    @Override
    public int getBarColor(ItemStack stack) {
        // The bar color is fixed and does not depend on the fill level.
        return 9498256;
    }
}
