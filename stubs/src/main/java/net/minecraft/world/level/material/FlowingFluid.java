// Stand-in for Minecraft's FlowingFluid: water or lava (no flow, only sources).
package net.minecraft.world.level.material;

import java.util.function.*;
import net.minecraft.world.level.block.*;

public class FlowingFluid extends Fluid {
    FlowingFluid(int tickDelay, Supplier<Block> block) { super(tickDelay, block); }
    public FluidState getSource(boolean falling) { return defaultFluidState(); }
}
