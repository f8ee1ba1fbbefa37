// Stand-in for Minecraft's Direction: the six block faces, with axes and horizontal rotation.
package net.minecraft.core;

import net.minecraft.util.Mth;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.Entity;
import java.util.*;

public enum Direction implements StringRepresentable {
    DOWN(-1, Axis.Y, 0, -1, 0), UP(-1, Axis.Y, 0, 1, 0), NORTH(2, Axis.Z, 0, 0, -1),
    SOUTH(0, Axis.Z, 0, 0, 1), WEST(1, Axis.X, -1, 0, 0), EAST(3, Axis.X, 1, 0, 0);

    private final int data2d;
    private final Axis axis;
    private final int stepX, stepY, stepZ;

    Direction(int data2d, Axis axis, int x, int y, int z) { this.data2d = data2d; this.axis = axis; stepX = x; stepY = y; stepZ = z; }

    public Axis getAxis() { return axis; }
    public Direction getOpposite() { return values()[ordinal() ^ 1]; }
    public int getStepX() { return stepX; }
    public int getStepY() { return stepY; }
    public int getStepZ() { return stepZ; }
    public String getName() { return name().toLowerCase(Locale.ROOT); }
    public String getSerializedName() { return getName(); }
    public float toYRot() { return (data2d & 3) * 90f; }
    public Direction getClockWise() { return from2DDataValue(data2d + 1); }
    public Direction getCounterClockWise() { return from2DDataValue(data2d + 3); }
    private static Direction from2DDataValue(int i) { return new Direction[]{SOUTH, WEST, NORTH, EAST}[i & 3]; }
    public static Direction fromYRot(double yRot) { return from2DDataValue(Mth.floor(yRot / 90.0 + 0.5)); }
    // Directions sorted by how closely the entity looks along them.
    public static Direction[] orderedByNearest(Entity entity) {
        float pitch = entity.getXRot() * Mth.DEG_TO_RAD, yaw = -entity.getYRot() * Mth.DEG_TO_RAD;
        double lx = Mth.sin(yaw) * Mth.cos(pitch), ly = -Mth.sin(pitch), lz = Mth.cos(yaw) * Mth.cos(pitch);
        Direction[] out = values();
        Arrays.sort(out, Comparator.comparingDouble(d -> -(lx * d.stepX + ly * d.stepY + lz * d.stepZ)));
        return out;
    }
    @Override public String toString() { return getName(); }

    public enum Axis {
        X, Y, Z;

        public boolean isHorizontal() { return this != Y; }
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL;

        public Iterator<Direction> iterator() { return Arrays.asList(NORTH, EAST, SOUTH, WEST).iterator(); }
    }
}
