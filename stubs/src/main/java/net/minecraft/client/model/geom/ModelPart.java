// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import java.util.*;
import com.mojang.blaze3d.vertex.*;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot, yScale = 1;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }

    public ModelPart getChild(String name) {
        ModelPart p = children.get(name);
        if (p == null) throw new NoSuchElementException("Can't find part " + name);
        return p;
    }
    public void copyFrom(ModelPart o) { x = o.x; y = o.y; z = o.z; xRot = o.xRot; yRot = o.yRot; zRot = o.zRot; yScale = o.yScale; visible = o.visible; }

    public void translateAndRotate(PoseStack ps) {
        ps.translate(x / 16, y / 16, z / 16);
        ps.mulPose(new org.joml.Quaternionf().rotationZYX(zRot, yRot, xRot));
        ps.scale(1, yScale, 1);
    }

    // Each box writes two opposite corners.
    public void render(PoseStack ps, VertexConsumer buf, int light, int overlay, int color) {
        if (!visible) return;
        ps.pushPose();
        translateAndRotate(ps);
        // Corners are written untransformed; the game multiplies each vertex by the current pose
        // matrix.
        for (Cube c : cubes) buf.addVertex(c.x0 / 16, c.y0 / 16, c.z0 / 16).addVertex(c.x1 / 16, c.y1 / 16, c.z1 / 16);
        for (ModelPart p : children.values()) p.render(ps, buf, light, overlay, color);
        ps.popPose();
    }
    public record Cube(float x0, float y0, float z0, float x1, float y1, float z1) {}
}
