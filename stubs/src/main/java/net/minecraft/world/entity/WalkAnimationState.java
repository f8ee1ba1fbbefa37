// Stand-in for Minecraft's WalkAnimationState: limb swing speed driven by movement.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed;
    public void update(float targetSpeed, float factor) { speed += (targetSpeed - speed) * factor; }
    public float speed() { return speed; }
}
