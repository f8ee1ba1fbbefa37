// Stand-in for Minecraft's Direction.
package net.minecraft.core;

import net.minecraft.util.*;
import net.minecraft.world.entity.Entity;
import java.util.*;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private static final List<Direction> BY_2D = List.of(SOUTH, WEST, NORTH, EAST); // the game's horizontal index: yRot / 90
    private final int stepX, stepY, stepZ;

    Direction(int x, int y, int z) { stepX = x; stepY = y; stepZ = z; }
    public Axis getAxis() { return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z; }
    public Direction getOpposite() { return values()[ordinal() ^ 1]; }
    public int getStepX() { return stepX; }
    public int getStepY() { return stepY; }
    public int getStepZ() { return stepZ; }
    public String getName() { return name().toLowerCase(Locale.ROOT); }
    public String getSerializedName() { return getName(); }
    public float toYRot() { return (BY_2D.indexOf(this) & 3) * 90f; }
    /**
     * UP or DOWN gives SOUTH here, while the game throws an IllegalStateException.
     */
    public Direction getClockWise() { return from2d(BY_2D.indexOf(this) + 1); }
    /**
     * UP or DOWN gives NORTH here, while the game throws an IllegalStateException.
     */
    public Direction getCounterClockWise() { return from2d(BY_2D.indexOf(this) + 3); }
    private static Direction from2d(int i) { return BY_2D.get(i & 3); }
    public static Direction fromYRot(double yRot) { return from2d(Mth.floor(yRot / 90.0 + 0.5)); }
    // Directions sorted by how closely the entity looks along them.
    public static Direction[] orderedByNearest(Entity entity) {
        float pitch = entity.getXRot() * Mth.DEG_TO_RAD, yaw = -entity.getYRot() * Mth.DEG_TO_RAD;
        double lx = Mth.sin(yaw) * Mth.cos(pitch), ly = -Mth.sin(pitch), lz = Mth.cos(yaw) * Mth.cos(pitch);
        Direction[] out = values();
        Arrays.sort(out, Comparator.comparingDouble(d -> -(lx * d.stepX + ly * d.stepY + lz * d.stepZ)));
        return out;
    }
    public String toString() { return getName(); }

    public enum Axis {
        X, Y, Z;
        public boolean isHorizontal() { return this != Y; }
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL;
        public Iterator<Direction> iterator() { return List.of(NORTH, EAST, SOUTH, WEST).iterator(); }
    }
}
