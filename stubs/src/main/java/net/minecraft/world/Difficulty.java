// Stand-in for Minecraft's Difficulty, which DifficultyInstance takes.
package net.minecraft.world;

public enum Difficulty { NORMAL }
