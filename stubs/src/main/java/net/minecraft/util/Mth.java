// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public final class Mth {
    public static final float PI = (float) Math.PI, TWO_PI = PI * 2f, DEG_TO_RAD = PI / 180f;

    /**
     * Exact Math.sin and Math.cos here; the game reads a 65536-entry table, so its values can
     * differ slightly.
     */
    public static float sin(double v) { return (float) Math.sin(v); }
    public static float cos(double v) { return (float) Math.cos(v); }
    public static double atan2(double y, double x) { return Math.atan2(y, x); }
    public static int floor(double v) { return (int) Math.floor(v); }
    public static float clamp(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
    public static float wrapDegrees(float v) { float r = v % 360f; return r >= 180f ? r - 360f : r < -180f ? r + 360f : r; }
    public static float degreesDifference(float a, float b) { return wrapDegrees(b - a); }
}
