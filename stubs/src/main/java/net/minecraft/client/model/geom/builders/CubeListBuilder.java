// Stand-in for Minecraft's CubeListBuilder: boxes, no texture mapping.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    final java.util.List<ModelPart.Cube> cubes = new java.util.ArrayList<>();
    public static CubeListBuilder create() { return new CubeListBuilder(); }
    public CubeListBuilder texOffs(int u, int v) { return this; }
    public CubeListBuilder mirror() { return this; }
    public CubeListBuilder mirror(boolean mirror) { return this; }
    /**
     * Ignores g; the game's boxes grow by it on every side.
     */
    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d, CubeDeformation g) { cubes.add(new ModelPart.Cube(x, y, z, x + w, y + h, z + d)); return this; }
}
