// Stand-in for Minecraft's DefaultRandomPos: a random open spot around a mob.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    public static Vec3 getPos(PathfinderMob mob, int radius, int verticalDistance) { return pick(mob, radius, verticalDistance, null); }
    public static Vec3 getPosAway(PathfinderMob mob, int radius, int verticalDistance, Vec3 posToAvoid) { return pick(mob, radius, verticalDistance, mob.position().subtract(posToAvoid)); }

    private static Vec3 pick(PathfinderMob mob, int radius, int vertical, Vec3 away) {
        RandomSource random = mob.getRandom();
        Level level = mob.level();
        for (int i = 0; i < 10; i++) {
            int dx = random.nextInt(2 * radius + 1) - radius;
            int dy = random.nextInt(2 * vertical + 1) - vertical;
            int dz = random.nextInt(2 * radius + 1) - radius;
            if (away != null && dx * away.x + dz * away.z <= 0.0) continue;
            BlockPos pos = BlockPos.containing(mob.getX() + dx, mob.getY() + dy, mob.getZ() + dz);
            for (int up = 0; up < vertical && level.getBlockState(pos).isCollisionShapeFullBlock(level, pos); up++) pos = pos.above();
            if (!level.getBlockState(pos).isCollisionShapeFullBlock(level, pos)) return new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        }
        return null;
    }
}
