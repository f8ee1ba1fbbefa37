// Stand-in for Minecraft's RecipeManager: recipes read from data/<ns>/recipe/*.json.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class RecipeManager {
    private Map<ResourceLocation, RecipeHolder<?>> byName;
    public Optional<RecipeHolder<?>> byKey(ResourceLocation id) { return Optional.ofNullable(recipes().get(id)); }
    public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) { return recipes().values().stream().filter(h -> h.value().getType() == type).map(h -> (RecipeHolder<T>) h).toList(); }

    // Read on first use, after the serializers register.
    private Map<ResourceLocation, RecipeHolder<?>> recipes() {
        if (byName != null) return byName;
        byName = new LinkedHashMap<>();
        // Scans the classpath once and never reloads, unlike the game's manager, which is refilled
        // from data packs on each reload.
        for (String path : ClasspathResources.list(p -> p.matches("data/[^/]+/recipe/.+\\.json"))) {
            String[] parts = path.split("/", 4);
            var id = ResourceLocation.fromNamespaceAndPath(parts[1], parts[3].replace(".json", ""));
            var json = JsonParser.parseString(ClasspathResources.read(path)).getAsJsonObject();
            BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString())).codec().codec().parse(JsonOps.INSTANCE, json)
                    .resultOrPartial(e -> System.err.println("Bad recipe " + id + ": " + e)).ifPresent(r -> byName.put(id, new RecipeHolder<>(id, r)));
        }
        return byName;
    }
}
