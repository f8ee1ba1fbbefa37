// Stand-in for Minecraft's LiquidBlock: the block of a source fluid.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

public class LiquidBlock extends Block {
    protected final FlowingFluid fluid;
    public LiquidBlock(FlowingFluid fluid, Properties props) { super(props); this.fluid = fluid; }
    @Override protected FluidState getFluidState(BlockState state) { return fluid.getSource(false); }
}
