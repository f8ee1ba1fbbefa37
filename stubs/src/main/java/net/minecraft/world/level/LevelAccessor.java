// Stand-in for Minecraft's LevelAccessor: what blocks and entities use of a level.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.material.*;

public interface LevelAccessor extends LevelReader {
    Player getNearestPlayer(Entity entity, double distance);
    default void scheduleTick(BlockPos pos, Fluid fluid, int delay) {} // fluids do not flow
}
