// Stand-in for Minecraft's Fluid: a fluid kind, its state and its block.
package net.minecraft.world.level.material;

import java.util.function.Supplier;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class Fluid {
    private final int tickDelay;
    final Supplier<BlockState> legacyBlock;
    private final FluidState defaultState = new FluidState(this);

    Fluid(int tickDelay, Supplier<BlockState> legacyBlock) { this.tickDelay = tickDelay; this.legacyBlock = legacyBlock; }
    public final FluidState defaultFluidState() { return defaultState; }
    public int getTickDelay(LevelReader level) { return tickDelay; }
}
