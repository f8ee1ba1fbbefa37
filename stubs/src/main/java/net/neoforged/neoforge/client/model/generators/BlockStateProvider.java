// Stand-in for NeoForge's BlockStateProvider: block states and block models written as JSON.
package net.neoforged.neoforge.client.model.generators;

import java.util.*;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonParser;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    // File kind ("blockstates", "models") and id, to the file's JSON text.
    private final Map<String, Map<ResourceLocation, String>> files = new LinkedHashMap<>();

    /**
     * The file helper is ignored, so no texture is checked to exist, whereas NeoForge's model
     * builders throw when a texture is missing from every known resource pack.
     */
    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void registerStatesAndModels();

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        return ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath());
    }

    public ModelFile cubeAll(Block block) {
        return model(name(block), "cube_all", "\"all\": \"" + blockTexture(block) + "\"");
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        variants(block, List.of("\"\": " + variant(model.getLocation(), 0, 0)));
        write("models/item", BuiltInRegistries.BLOCK.getKey(block), "{\"parent\": \"" + model.getLocation() + "\"}");
    }

    public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation texture) {
        ModelFile bottom = model(name(block), "slab", sides(texture));
        ModelFile top = model(name(block) + "_top", "slab_top", sides(texture));
        variants(block, List.of("\"type=bottom\": " + variant(bottom.getLocation(), 0, 0),
                "\"type=top\": " + variant(top.getLocation(), 0, 0), "\"type=double\": " + variant(doubleslab, 0, 0)));
    }

    public void stairsBlock(StairBlock block, ResourceLocation texture) {
        ModelFile straight = model(name(block), "stairs", sides(texture));
        ModelFile inner = model(name(block) + "_inner", "inner_stairs", sides(texture));
        ModelFile outer = model(name(block) + "_outer", "outer_stairs", sides(texture));
        List<String> variants = new ArrayList<>();
        // The stair models face east, so each facing turns them by its own angle less a quarter.
        for (Direction facing : Direction.Plane.HORIZONTAL) {
            for (String half : new String[] {"bottom", "top"}) {
                for (String shape : new String[] {"straight", "inner_left", "inner_right", "outer_left", "outer_right"}) {
                    ModelFile model = shape.equals("straight") ? straight : shape.startsWith("inner") ? inner : outer;
                    // Every shape and half gets the same y turn here; NeoForge adds a further
                    // quarter turn for the left shapes and for non-straight shapes on the top
                    // half, and also locks UVs on every top half.
                    variants.add("\"facing=" + facing.getName() + ",half=" + half + ",shape=" + shape + "\": "
                            + variant(model.getLocation(), half.equals("top") ? 180 : 0, ((int) facing.toYRot() + 270) % 360));
                }
            }
        }
        variants(block, variants);
    }

    public void wallBlock(WallBlock block, ResourceLocation texture) {
        String wall = "\"wall\": \"" + texture + "\"";
        ModelFile post = model(name(block) + "_post", "template_wall_post", wall);
        ModelFile side = model(name(block) + "_side", "template_wall_side", wall);
        ModelFile tall = model(name(block) + "_side_tall", "template_wall_side_tall", wall);
        List<String> parts = new ArrayList<>(List.of("{\"when\": {\"up\": \"true\"}, \"apply\": " + variant(post.getLocation(), 0, 0) + "}"));
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            int y = ((int) direction.toYRot() + 180) % 360;
            parts.add("{\"when\": {\"" + direction.getName() + "\": \"low\"}, \"apply\": " + variant(side.getLocation(), 0, y) + "}");
            parts.add("{\"when\": {\"" + direction.getName() + "\": \"tall\"}, \"apply\": " + variant(tall.getLocation(), 0, y) + "}");
        }
        write("blockstates", BuiltInRegistries.BLOCK.getKey(block), "{\"multipart\": [" + String.join(", ", parts) + "]}");
    }

    private static String sides(ResourceLocation texture) {
        return "\"bottom\": \"%1$s\", \"side\": \"%1$s\", \"top\": \"%1$s\"".formatted(texture);
    }

    private static String variant(ResourceLocation model, int x, int y) {
        return "{\"model\": \"" + model + "\"" + (x != 0 ? ", \"x\": " + x : "") + (y != 0 ? ", \"y\": " + y + ", \"uvlock\": true" : "") + "}";
    }

    private ModelFile model(String name, String parent, String textures) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(modid, "block/" + name);
        write("models", id, "{\"parent\": \"minecraft:block/" + parent + "\", \"textures\": {" + textures + "}}");
        return new ModelFile(id);
    }

    private void variants(Block block, List<String> variants) {
        write("blockstates", BuiltInRegistries.BLOCK.getKey(block), "{\"variants\": {" + String.join(", ", variants) + "}}");
    }

    private void write(String kind, ResourceLocation id, String json) {
        files.computeIfAbsent(kind, k -> new LinkedHashMap<>()).put(id, json);
    }

    private static String name(Block block) { return BuiltInRegistries.BLOCK.getKey(block).getPath(); }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        files.clear();
        registerStatesAndModels();
        files.forEach((kind, byId) -> byId.forEach((id, json) ->
                cache.writeJson(output.json("assets", kind, id), JsonParser.parseString(json))));
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() { return "Block States: " + modid; }
}
