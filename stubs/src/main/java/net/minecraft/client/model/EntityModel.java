// Stand-in for Minecraft's EntityModel (its Model base folded in).
package net.minecraft.client.model;

import java.util.function.Function;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * Has none of the game's attackTime, riding and young fields, nor its prepareMobModel hook.
 */
public abstract class EntityModel<T extends net.minecraft.world.entity.Entity> {
    private final Function<ResourceLocation, RenderType> renderType;
    protected EntityModel(Function<ResourceLocation, RenderType> renderType) { this.renderType = renderType; }
    public final RenderType renderType(ResourceLocation tex) { return renderType.apply(tex); }
    public abstract void renderToBuffer(PoseStack ps, VertexConsumer buf, int light, int overlay, int color);
    public abstract void setupAnim(T e, float swing, float swingAmount, float age, float headYaw, float headPitch);
}
