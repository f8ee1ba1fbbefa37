// Stand-in for Minecraft's Fluids: the vanilla fluids.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.*;

public class Fluids {
    public static final Fluid EMPTY = new Fluid(0, () -> Blocks.AIR);
    public static final FlowingFluid WATER = new FlowingFluid(5, () -> Blocks.WATER), LAVA = new FlowingFluid(30, () -> Blocks.LAVA);
}
