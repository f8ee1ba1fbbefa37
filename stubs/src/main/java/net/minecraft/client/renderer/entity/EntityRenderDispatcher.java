// Stand-in for Minecraft's EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import java.util.*;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.entity.*;

public class EntityRenderDispatcher {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private Map<EntityType<?>, EntityRenderer<?>> renderers;
    public static void register(EntityType<?> type, EntityRendererProvider<?> p) { PROVIDERS.put(type, p); } // stand-in only
    public final List<Entity> rendered = new ArrayList<>(); // stand-in only: entities asked to draw, in order

    // All built at once, as in the game. Vanilla entities have none and draw nothing.
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T e) {
        if (renderers == null) {
            Map<EntityType<?>, EntityRenderer<?>> built = new HashMap<>();
            PROVIDERS.forEach((type, p) -> built.put(type, p.create(new EntityRendererProvider.Context())));
            renderers = built;
        }
        EntityRenderer<?> r = renderers.get(e.getType());
        var id = net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE.getKey(e.getType());
        if (r == null && !id.getNamespace().equals("minecraft")) throw new IllegalStateException("No entity renderer for " + id);
        return (EntityRenderer<? super T>) r;
    }

    public <E extends Entity> void render(E e, double x, double y, double z, float yaw, float pt, PoseStack ps, net.minecraft.client.renderer.MultiBufferSource buf, int light) {
        rendered.add(e);
        EntityRenderer<? super E> r = getRenderer(e);
        if (r == null) return;
        ps.pushPose();
        ps.translate(x, y, z);
        r.render(e, yaw, pt, ps, buf, light);
        ps.popPose();
    }
}
