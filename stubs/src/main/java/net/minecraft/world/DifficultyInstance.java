// Stand-in for Minecraft's DifficultyInstance: nothing reads it (passed as null).
package net.minecraft.world;

public class DifficultyInstance { }
