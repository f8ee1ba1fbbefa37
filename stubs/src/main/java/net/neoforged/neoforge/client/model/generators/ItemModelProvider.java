// Stand-in for NeoForge's ItemModelProvider: item models written as models/item JSON.
package net.neoforged.neoforge.client.model.generators;

import java.util.*;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;

import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    private final PackOutput output;
    protected final String modid;
    private final Map<ResourceLocation, JsonObject> models = new LinkedHashMap<>();

    /**
     * The file helper is ignored, so neither parents nor textures are checked to exist, unlike
     * NeoForge's builders, which throw on a missing one.
     */
    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void registerModels();

    public ItemModelBuilder withExistingParent(String name, ResourceLocation parent) {
        JsonObject json = new JsonObject();
        json.addProperty("parent", parent.toString());
        models.put(ResourceLocation.fromNamespaceAndPath(modid, name), json);
        return new ItemModelBuilder(json);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        models.clear();
        registerModels();
        models.forEach((id, json) -> cache.writeJson(output.json("assets", "models/item", id), json));
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() { return "Item Models: " + modid; }

    public static class ItemModelBuilder {
        private final JsonObject json;

        ItemModelBuilder(JsonObject json) {
            this.json = json;
        }

        public ItemModelBuilder texture(String key, ResourceLocation texture) {
            if (!json.has("textures")) {
                json.add("textures", new JsonObject());
            }
            json.getAsJsonObject("textures").addProperty(key, texture.toString());
            return this;
        }
    }
}
