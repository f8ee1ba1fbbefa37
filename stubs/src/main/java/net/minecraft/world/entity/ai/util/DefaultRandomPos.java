// Stand-in for Minecraft's DefaultRandomPos: a random open spot around a mob.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    public static Vec3 getPos(PathfinderMob mob, int radius, int verticalDistance) { return getPosAway(mob, radius, verticalDistance, null); }

    public static Vec3 getPosAway(PathfinderMob mob, int radius, int verticalDistance, Vec3 posToAvoid) {
        var random = mob.getRandom();
        var level = mob.level();
        Vec3 away = posToAvoid == null ? null : mob.position().subtract(posToAvoid);
        for (int i = 0; i < 10; i++) {
            int dx = random.nextInt(2 * radius + 1) - radius, dy = random.nextInt(2 * verticalDistance + 1) - verticalDistance, dz = random.nextInt(2 * radius + 1) - radius;
            if (away != null && dx * away.x + dz * away.z <= 0.0) continue;
            BlockPos pos = BlockPos.containing(mob.getX() + dx, mob.getY() + dy, mob.getZ() + dz);
            for (int up = 0; up <= verticalDistance; up++, pos = pos.above()) {
                // Unlike Minecraft, the only test is that the block is not a full collision cube:
                // no path-cost, stability or restriction checks.
                if (!level.getBlockState(pos).isCollisionShapeFullBlock(level, pos)) return new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
            }
        }
        return null;
    }
}
