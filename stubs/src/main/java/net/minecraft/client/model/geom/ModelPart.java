// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import java.util.*;
import com.mojang.blaze3d.vertex.*;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot, xScale = 1, yScale = 1, zScale = 1;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }

    public ModelPart getChild(String name) {
        ModelPart p = children.get(name);
        if (p == null) throw new NoSuchElementException("Can't find part " + name);
        return p;
    }

    public void copyFrom(ModelPart o) {
        x = o.x; y = o.y; z = o.z; xRot = o.xRot; yRot = o.yRot; zRot = o.zRot;
        xScale = o.xScale; yScale = o.yScale; zScale = o.zScale;
    }

    public void translateAndRotate(PoseStack ps) {
        ps.translate(x / 16, y / 16, z / 16);
        ps.mulPose(new org.joml.Quaternionf().rotationZYX(zRot, yRot, xRot));
        ps.scale(xScale, yScale, zScale);
    }

    public void render(PoseStack ps, VertexConsumer buf, int light, int overlay, int color) {
        if (!visible) return;
        ps.pushPose();
        translateAndRotate(ps);
        for (Cube c : cubes) c.compile(ps.last(), buf);
        for (ModelPart p : children.values()) p.render(ps, buf, light, overlay, color);
        ps.popPose();
    }

    // A box writes its eight corners.
    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        public void compile(PoseStack.Pose pose, VertexConsumer buf) {
            for (int i = 0; i < 8; i++) buf.addVertex(pose, (i % 2 == 0 ? minX : maxX) / 16, (i % 4 < 2 ? minY : maxY) / 16, (i < 4 ? minZ : maxZ) / 16);
        }
    }
}
