// Stand-in for Minecraft's WalkAnimationState: limbs are not animated here.
package net.minecraft.world.entity;

public class WalkAnimationState {
    public float speed() { return 0.0f; }
}
