// Stand-in for Minecraft's EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.world.entity.*;

public class EntityRenderDispatcher {
    public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>(); // stand-in only
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    public final List<Entity> rendered = new ArrayList<>(); // stand-in only: entities asked to draw, in order

    // All built on first use. Vanilla entities have none.
    public <E extends Entity> void render(E e, double x, double y, double z, float yaw, float pt, com.mojang.blaze3d.vertex.PoseStack ps, net.minecraft.client.renderer.MultiBufferSource buf, int light) {
        rendered.add(e);
        if (renderers.isEmpty()) PROVIDERS.forEach((t, p) -> renderers.put(t, p.create(new EntityRendererProvider.Context())));
        EntityRenderer<? super E> r = (EntityRenderer<? super E>) renderers.get(e.getType());
        if (r != null) r.render(e, yaw, pt, ps, buf, light); // drawn at the pose's origin
    }
}
