// Stand-in for Minecraft's RenderType: a name.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final String name;
    private RenderType(String name) { this.name = name; }
    /**
     * Each call builds a new object compared by identity, while the game returns one shared
     * instance.
     */
    public static RenderType cutout() { return new RenderType("cutout"); }
    public static RenderType translucent() { return new RenderType("translucent"); }
    public static RenderType entityCutoutNoCull(ResourceLocation t) { return new RenderType("entity_cutout_no_cull[" + t + "]"); }
    public static RenderType entityTranslucent(ResourceLocation t) { return new RenderType("entity_translucent[" + t + "]"); }
    public static RenderType entityTranslucentEmissive(ResourceLocation t) { return new RenderType("entity_translucent_emissive[" + t + "]"); }
    public String toString() { return name; }
}
