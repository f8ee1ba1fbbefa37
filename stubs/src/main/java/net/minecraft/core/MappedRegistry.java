// Stand-in for Minecraft's MappedRegistry: an ordered registry with tags from code and data.
package net.minecraft.core;

import com.google.gson.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import java.util.*;
import java.util.stream.Stream;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, Set<T>> codeTags = new HashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; } // stand-in only: no Lifecycle
    public Holder.Reference<T> register(ResourceKey<T> key, T value) { // stand-in only: no RegistrationInfo
        Holder.Reference<T> r = new Holder.Reference<>(key, value);
        if (byId.putIfAbsent(key.location(), r) != null) throw new IllegalStateException("Adding duplicate key '" + key + "' to registry");
        byValue.put(value, r);
        return r;
    }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    public ResourceLocation getKey(T value) { var r = byValue.get(value); return r == null ? null : r.key().location(); }
    public T get(ResourceLocation id) { var r = byId.get(id); return r == null ? null : r.value(); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    public Set<ResourceLocation> keySet() { return byId.keySet(); }
    public Holder<T> wrapAsHolder(T value) { var r = byValue.get(value); return r != null ? r : Holder.direct(value); }
    public Iterator<T> iterator() { return byId.values().stream().map(Holder::value).toList().iterator(); }
    @SafeVarargs
    public final void addToTag(TagKey<T> tag, T... values) { codeTags.computeIfAbsent(tag, t -> new HashSet<>()).addAll(List.of(values)); } // stand-in only
    private String folder() { return "tags/" + key.location().getPath() + "/"; }
    // Tags named in code, and every data/<ns>/tags/<registry>/<name>.json.
    public Stream<TagKey<T>> getTagNames() {
        Set<TagKey<T>> out = new LinkedHashSet<>(codeTags.keySet());
        for (String p : ClasspathResources.list(s -> s.matches("data/[^/]+/" + folder() + ".+\\.json"))) {
            int at = p.indexOf('/', 5);
            out.add(TagKey.create(key, ResourceLocation.fromNamespaceAndPath(p.substring(5, at), p.substring(at + 1 + folder().length(), p.length() - 5))));
        }
        return out.stream();
    }
    public boolean isInTag(TagKey<T> tag, T value) { return members(tag, new HashSet<>()).contains(value); } // stand-in only
    // Code entries plus JSON values; "#id" includes another tag.
    private Set<T> members(TagKey<T> tag, Set<TagKey<T>> seen) {
        Set<T> out = new HashSet<>(codeTags.getOrDefault(tag, Set.of()));
        String json = ClasspathResources.read("data", folder(), tag.location());
        if (json == null || !seen.add(tag)) return out;
        // Object entries such as required false, and the replace field, are not supported here,
        // though the game's tag files allow both.
        for (JsonElement e : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("values")) {
            String id = e.getAsString();
            if (id.startsWith("#")) out.addAll(members(TagKey.create(key, ResourceLocation.parse(id.substring(1))), seen));
            else if (containsKey(ResourceLocation.parse(id))) out.add(get(ResourceLocation.parse(id)));
            else throw new IllegalStateException("Tag " + tag.location() + " names unknown entry " + id);
        }
        return out;
    }
}
