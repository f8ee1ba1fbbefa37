// Stand-in for Minecraft's EntityDimensions: box size and eye height.
package net.minecraft.world.entity;

import net.minecraft.world.phys.*;

public record EntityDimensions(float width, float height, float eyeHeight) {
    public static EntityDimensions scalable(float width, float height) { return new EntityDimensions(width, height, height * 0.85f); }

    public AABB makeBoundingBox(Vec3 p) { float h = width / 2.0f; return new AABB(p.x - h, p.y, p.z - h, p.x + h, p.y + height, p.z + h); }
}
