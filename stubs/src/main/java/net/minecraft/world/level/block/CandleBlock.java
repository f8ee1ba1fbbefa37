// Stand-in for Minecraft's CandleBlock: one to four candles, lit or not.
package net.minecraft.world.level.block;

import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class CandleBlock extends Block {
    public static final IntegerProperty CANDLES = BlockStateProperties.CANDLES;
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    public CandleBlock(Properties props) { super(props); registerDefaultState(defaultBlockState().setValue(LIT, false)); }
    /**
     * Unlike the game's candle, there is no WATERLOGGED property, so placement never sets it.
     */
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(CANDLES, LIT); }
    @Override public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        BlockState here = ctx.getLevel().getBlockState(ctx.getClickedPos());
        return here.is(this) ? here.setValue(CANDLES, here.getValue(CANDLES) + 1) : defaultBlockState();
    }
    @Override protected boolean canBeReplaced(BlockState state, BlockPlaceContext ctx) { return !ctx.isSecondaryUseActive() && ctx.getItemInHand().is(asItem()) && state.getValue(CANDLES) < 4; }
}
