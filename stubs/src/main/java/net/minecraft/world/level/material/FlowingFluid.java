// Stand-in for Minecraft's FlowingFluid: water or lava (no flow, so only sources).
package net.minecraft.world.level.material;

import java.util.function.Supplier;
import net.minecraft.world.level.block.state.BlockState;

public class FlowingFluid extends Fluid {
    FlowingFluid(int tickDelay, Supplier<BlockState> legacyBlock) { super(tickDelay, legacyBlock); }
    public FluidState getSource(boolean falling) { return defaultFluidState(); }
}
