// Stand-in for Minecraft's AnimationState: its start tick.
package net.minecraft.world.entity;

public class AnimationState {
    private int startTick = -1;
    public void startIfStopped(int tickCount) { if (startTick < 0) startTick = tickCount; }
    public void stop() { startTick = -1; }
}
