// Stand-in for Minecraft's DifficultyInstance: nothing reads it.
package net.minecraft.world;

public class DifficultyInstance { }
