// Stand-in for Minecraft's DifficultyInstance: handed to finalizeSpawn; nothing reads it.
package net.minecraft.world;

public class DifficultyInstance {
    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) { }
}
