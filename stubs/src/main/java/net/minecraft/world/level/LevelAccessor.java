// Stand-in for Minecraft's LevelAccessor: what block and entity code may use of a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends LevelReader {
    Player getNearestPlayer(Entity entity, double distance);
    // Fluids do not flow here.
    default void scheduleTick(BlockPos pos, Fluid fluid, int delay) {}
}
