// Stand-in for Minecraft's FastColor.
package net.minecraft.util;

public final class FastColor {
    public static final class ARGB32 {
        public static int color(int a, int r, int g, int b) { return a << 24 | r << 16 | g << 8 | b; }
    }
}
