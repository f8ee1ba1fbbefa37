// Stand-in for Minecraft's SoundType: a block's sounds (not played here).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType STONE = new SoundType(), WOOD = new SoundType(), BONE_BLOCK = new SoundType();

    private SoundType() {}
}
