// Stand-in for Minecraft's PartDefinition.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.*;

public class PartDefinition {
    private final List<ModelPart.Cube> cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();
    PartDefinition(List<ModelPart.Cube> cubes, PartPose pose) { this.cubes = cubes; this.pose = pose; }

    public PartDefinition addOrReplaceChild(String name, CubeListBuilder b, PartPose pose) {
        PartDefinition child = new PartDefinition(b.cubes, pose);
        // A replaced child's own children are lost here; the game moves them over.
        children.put(name, child);
        return child;
    }
    ModelPart bake() {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, def) -> baked.put(name, def.bake()));
        ModelPart p = new ModelPart(cubes, baked);
        p.x = pose.x; p.y = pose.y; p.z = pose.z;
        return p;
    }
}
