// Stand-in for Minecraft's LevelReader: a level as blocks are read from it.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
}
