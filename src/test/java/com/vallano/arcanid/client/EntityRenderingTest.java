/*
 * Renders each arcanid entity type, plus an altar, a jar and a skull block entity, through the
 * client dispatchers. Each draw is reduced to one string: the render types requested, the item
 * models drawn and the other entities drawn inside. One test compares these strings for every kind
 * at default state. The second spawns entities on a server level and ticks it so that their state
 * drives different layers. The third copies a jar's update packet to a client jar, as network sync
 * would. Each draw also stores its vertex count in the vertices field, which the first test reads
 * right after.
 */
package com.vallano.arcanid.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.vallano.arcanid.TestWorld;
import com.vallano.arcanid.block.ModBlocks;
import com.vallano.arcanid.block.entity.CraftingAltarBlockEntity;
import com.vallano.arcanid.block.entity.JarBlockEntity;
import com.vallano.arcanid.entity.ModEntities;
import com.vallano.arcanid.entity.custom.CarapaceUsurperEntity;
import com.vallano.arcanid.entity.custom.SentryGolemEntity;
import com.vallano.arcanid.entity.custom.SwarmCubeEntity;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.junit.jupiter.api.Test;

/** Every entity and block entity renderer the mod registers draws its kind, layers included. */
class EntityRenderingTest {
    private final ClientLevel level = TestWorld.floored(ClientLevel.create(Level.OVERWORLD));
    /**
     * Overwritten by each draw and read only right after one.
     */
    private int vertices;

    @Test
    void everyRegisteredRendererDrawsItsKindWithLayers() {
        Map<String, String> drawn = new TreeMap<>();
        for (ResourceLocation id : BuiltInRegistries.ENTITY_TYPE.keySet()) {
            if (id.getNamespace().equals("arcanid")) {
                Entity entity = BuiltInRegistries.ENTITY_TYPE.get(id).create(level);
                entity.moveTo(0.5, 1, 0.5, 0, 0);
                drawn.put(id.getPath(), draw(entity));
                // Every mob must produce vertices. Non-mobs, such as the projectile drawn through
                // an item model, may produce none.
                assertTrue(vertices > 0 || !(entity instanceof Mob), "no model drawn for " + id);
            }
        }
        // The block entities sit at x = 0, 2 and 4 on the row y = 1, so they do not overwrite each
        // other.
        CraftingAltarBlockEntity altar = place(ModBlocks.CRAFTING_ALTAR.get(), 0);
        // With etheris tracked, the altar draws that recipe's two standalone models, base and
        // emissive.
        altar.setTrackedRecipeId(ResourceLocation.parse("arcanid:etheris"));
        drawn.put("altar", draw(altar));
        JarBlockEntity jar = place(ModBlocks.JAR.get(), 2);
        // The jar holds picasso_bug data, so its draw includes that entity among the others.
        jar.setEntityData(picassoBug());
        drawn.put("jar", draw(jar));
        drawn.put("skull", draw(place(ModBlocks.SUSPICIOUS_SKULL.get(), 4)));

        String tex = "arcanid:textures/entity/";
        // Each value reads "<render types> models [<item models>] others [<inner entity types>]".
        // The map comparison ignores key order.
        assertEquals(Map.of(
                "carapace_usurper", "[entity_cutout_no_cull[" + tex + "carapace_usurper.png], translucent] models [minecraft:skeleton_skull#inventory] others []",
                "ender_flies", "[entity_cutout_no_cull[" + tex + "ender_flies.png], entity_translucent_emissive[" + tex + "ender_flies.png]] models [] others []",
                "picasso_bug", "[entity_cutout_no_cull[" + tex + "picasso_bug.png]] models [] others []",
                "sentry_golem", "[entity_cutout_no_cull[" + tex + "sentry_golem_stone.png], entity_translucent[" + tex + "sentry_redstone_overlay.png]] models [] others []",
                "swarm_cube", "[entity_cutout_no_cull[" + tex + "swarm_cube.png], entity_translucent[" + tex + "swarm_cube.png]] models [] others [minecraft:zombie]",
                "swapearl_projectile", "[translucent] models [arcanid:swapearl#inventory] others []",
                "altar", "[translucent, translucent] models [arcanid:item/etheris_base#standalone, arcanid:item/etheris_emissive#standalone] others []",
                "jar", "[entity_cutout_no_cull[" + tex + "picasso_bug.png]] models [] others [arcanid:picasso_bug]",
                "skull", "[translucent] models [minecraft:skeleton_skull#inventory] others []"), drawn);
    }

    @Test
    void layersFollowTheEntityState() {
        // The stand-in has no client sync, so the server's entities are drawn once their ticks set the state.
        ServerLevel server = TestWorld.overworld();
        // The four mobs are spread along x (-6, -3, 0 and 4) so they do not overlap.
        CarapaceUsurperEntity broken = spawn(server, ModEntities.CARAPACE_USURPER.get(), -6);
        CarapaceUsurperEntity crowned = spawn(server, ModEntities.CARAPACE_USURPER.get(), -3);
        // Giving the usurper a copied player makes it draw a player head in place of the skull.
        crowned.setCopiedPlayer(TestWorld.player(server, 10, 1, 10));
        SwarmCubeEntity cube = spawn(server, ModEntities.SWARM_CUBE.get(), 0);
        SentryGolemEntity golem = spawn(server, ModEntities.SENTRY_GOLEM.get(), 4);
        golem.setVariant("deepslate");
        // The health values are lowered before the tick, so the tick updates the state that the
        // layers read.
        broken.setHealth(9);
        crowned.setHealth(9);
        cube.setHealth(10);
        TestWorld.tick(server, 1);

        assertTrue(draw(broken).endsWith("models [] others []"), "a broken skull draws no skull");
        assertTrue(draw(crowned).contains("models [minecraft:player_head#inventory]"), "a copied head is drawn even when hurt");
        String cubeDraw = draw(cube);
        // A hurt cube still draws its translucent outer layer, but no longer the zombie that its
        // full-health draw shows.
        assertTrue(cubeDraw.contains("entity_translucent") && cubeDraw.endsWith("others []"), "outer cubes but no inner mob: " + cubeDraw);
        assertTrue(draw(golem).startsWith("[entity_cutout_no_cull[arcanid:textures/entity/sentry_golem_deepslate.png]"));
    }

    @Test
    void jarEmptiedOnTheServerDrawsNoEntityOnTheClient() {
        ServerLevel server = TestWorld.overworld();
        server.setBlock(BlockPos.ZERO, ModBlocks.JAR.get().defaultBlockState(), 3);
        JarBlockEntity served = (JarBlockEntity) server.getBlockEntity(BlockPos.ZERO);
        // The client jar is placed at x = 0 in the client level, the same spot the server jar
        // holds.
        JarBlockEntity shown = place(ModBlocks.JAR.get(), 0);
        served.setEntityData(picassoBug());
        // The update packet's tag is loaded into the client jar the way a sync would load it.
        shown.loadWithComponents(served.getUpdatePacket().tag(), level.registryAccess());
        assertTrue(draw(shown).endsWith("others [arcanid:picasso_bug]"));

        // After the server jar is given empty entity data and synced, the client jar must stop
        // drawing the bug it held before.
        served.setEntityData(new CompoundTag());
        shown.loadWithComponents(served.getUpdatePacket().tag(), level.registryAccess());
        assertTrue(draw(shown).endsWith("others []"));
    }

    private CompoundTag picassoBug() {
        // The entity is saved without its id, and the id is added back so that the data names its
        // type.
        CompoundTag bug = ModEntities.PICASSO_BUG.get().create(level).saveWithoutId(new CompoundTag());
        bug.putString("id", "arcanid:picasso_bug");
        return bug;
    }

    private static <T extends Entity> T spawn(ServerLevel server, EntityType<T> type, int x) {
        T entity = type.create(server);
        entity.moveTo(x + 0.5, 1, 0.5, 0, 0);
        server.addFreshEntity(entity);
        return entity;
    }

    /**
     * The cast assumes the block at pos has a block entity of the caller's type.
     */
    @SuppressWarnings("unchecked")
    private <E extends BlockEntity> E place(Block block, int x) {
        BlockPos pos = new BlockPos(x, 1, 0);
        level.setBlock(pos, block.defaultBlockState(), 3);
        return (E) level.getBlockEntity(pos);
    }

    /** One draw through the client's dispatchers: render types asked for, item models drawn, entities drawn inside it. */
    private String draw(Object thing) {
        // The recorders are cleared first so they hold only this draw. The thing itself is left
        // out of the others, so only the entities drawn inside it are listed.
        Minecraft mc = Minecraft.getInstance();
        mc.getItemRenderer().renderedModels.clear();
        mc.getEntityRenderDispatcher().rendered.clear();
        var buffers = new MultiBufferSource.BufferSource();
        if (thing instanceof Entity entity) {
            // The entity is drawn at the origin with zero yaw and partial tick, and the block
            // entity with partial tick 0.
            mc.getEntityRenderDispatcher().render(entity, 0, 0, 0, 0, 0, new PoseStack(), buffers, 0xF000F0);
        } else {
            mc.getBlockEntityRenderDispatcher().render((BlockEntity) thing, 0, new PoseStack(), buffers);
        }
        vertices = buffers.vertices;
        return buffers.requested + " models " + mc.getItemRenderer().renderedModels.stream().map(BakedModel::location).toList()
                + " others " + mc.getEntityRenderDispatcher().rendered.stream().filter(e -> e != thing).map(e -> EntityType.getKey(e.getType())).toList();
    }
}
