// Stand-in for Minecraft's Fluid: a fluid kind, its state and block.
package net.minecraft.world.level.material;

import java.util.function.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class Fluid {
    private final int tickDelay;
    final Supplier<Block> block;
    private final FluidState state = new FluidState(this);
    Fluid(int tickDelay, Supplier<Block> block) { this.tickDelay = tickDelay; this.block = block; }
    public final FluidState defaultFluidState() { return state; }
    public int getTickDelay(LevelReader level) { return tickDelay; }
}
