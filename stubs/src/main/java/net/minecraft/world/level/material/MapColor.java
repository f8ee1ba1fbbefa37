// Stand-in for Minecraft's MapColor (maps are not drawn).
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor COLOR_BLACK = new MapColor(), GOLD = new MapColor(), NETHER = new MapColor();
}
