// Stand-in for Minecraft's SimpleWaterloggedBlock: a marker.
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {}
