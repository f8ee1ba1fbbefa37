// Stand-in for Mojang's PoseStack: a stack of joml matrices.
package com.mojang.blaze3d.vertex;

import org.joml.*;

/**
 * Position matrices only; the game's entries also hold normal matrices.
 */
public class PoseStack {
    private final java.util.Deque<Matrix4f> poses = new java.util.ArrayDeque<>(java.util.List.of(new Matrix4f()));
    public void translate(double x, double y, double z) { poses.getLast().translate((float) x, (float) y, (float) z); }
    public void scale(float x, float y, float z) { poses.getLast().scale(x, y, z); }
    public void mulPose(Quaternionf q) { poses.getLast().rotate(q); }
    public void pushPose() { poses.add(new Matrix4f(poses.getLast())); }
    public void popPose() { poses.removeLast(); }
}
