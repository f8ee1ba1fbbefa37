// Stand-in for Minecraft's RenderType: a name.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final String name;
    private RenderType(String name) { this.name = name; }
    public static RenderType solid() { return new RenderType("solid"); }
    public static RenderType cutout() { return new RenderType("cutout"); }
    public static RenderType translucent() { return new RenderType("translucent"); }
    public static RenderType entityCutoutNoCull(ResourceLocation tex) { return new RenderType("entity_cutout_no_cull[" + tex + "]"); }
    public static RenderType entityTranslucent(ResourceLocation tex) { return new RenderType("entity_translucent[" + tex + "]"); }
    public static RenderType entityTranslucentEmissive(ResourceLocation tex) { return new RenderType("entity_translucent_emissive[" + tex + "]"); }
    public String toString() { return name; }
}
