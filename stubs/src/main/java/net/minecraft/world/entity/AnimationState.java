// Stand-in for Minecraft's AnimationState: since which tick a keyframe animation runs.
package net.minecraft.world.entity;

public class AnimationState {
    private int startTick = -1;
    public void startIfStopped(int tickCount) { if (startTick < 0) startTick = tickCount; }
    public void stop() { startTick = -1; }
}
