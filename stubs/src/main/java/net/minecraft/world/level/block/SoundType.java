// Stand-in for Minecraft's SoundType (block sounds are not played).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType STONE = new SoundType(), WOOD = new SoundType(), BONE_BLOCK = new SoundType();
}
