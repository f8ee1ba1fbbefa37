// Stand-in for Minecraft's MappedRegistry: a registry kept in insertion order, with tags from code and data.
package net.minecraft.core;

import com.google.gson.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import java.util.*;
import java.util.stream.Stream;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, Set<T>> codeTags = new HashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; } // stand-in only: the game also takes a Lifecycle

    public Holder.Reference<T> register(ResourceKey<T> key, T value) { // stand-in only: the game also takes a RegistrationInfo
        if (byLocation.containsKey(key.location())) throw new IllegalStateException("Adding duplicate key '" + key + "' to registry");
        Holder.Reference<T> ref = new Holder.Reference<>(key, value);
        byLocation.put(key.location(), ref);
        byValue.put(value, ref);
        return ref;
    }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    public ResourceLocation getKey(T value) { Holder.Reference<T> r = byValue.get(value); return r == null ? null : r.key().location(); }
    public T get(ResourceLocation id) { Holder.Reference<T> r = byLocation.get(id); return r == null ? null : r.value(); }
    public boolean containsKey(ResourceLocation id) { return byLocation.containsKey(id); }
    public Set<ResourceLocation> keySet() { return byLocation.keySet(); }
    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) { return Optional.ofNullable(byLocation.get(id)); }
    public Holder<T> wrapAsHolder(T value) { Holder.Reference<T> r = byValue.get(value); return r != null ? r : Holder.direct(value); }
    public Iterator<T> iterator() { return byLocation.values().stream().map(Holder.Reference::value).toList().iterator(); }

    @SafeVarargs
    public final void addToTag(TagKey<T> tag, T... values) { codeTags.computeIfAbsent(tag, t -> new LinkedHashSet<>()).addAll(Arrays.asList(values)); } // stand-in only

    private String tagFolder() { return "tags/" + key.location().getPath() + "/"; }

    // Tags named in code, and every data/<ns>/tags/<registry>/<name>.json on the classpath.
    public Stream<TagKey<T>> getTagNames() {
        Set<TagKey<T>> out = new LinkedHashSet<>(codeTags.keySet());
        String folder = "/" + tagFolder();
        for (String path : ClasspathResources.list(p -> p.startsWith("data/") && p.endsWith(".json") && p.indexOf(folder) == p.indexOf('/', 5))) {
            int at = path.indexOf(folder);
            out.add(TagKey.create(key, ResourceLocation.fromNamespaceAndPath(path.substring(5, at), path.substring(at + folder.length(), path.length() - 5))));
        }
        return out.stream();
    }

    public boolean isInTag(TagKey<T> tag, T value) { return members(tag, new HashSet<>()).contains(value); } // stand-in only

    // The tag's code entries plus its JSON values; "#id" includes another tag, an unknown id is an error.
    private Set<T> members(TagKey<T> tag, Set<TagKey<T>> seen) {
        Set<T> out = new HashSet<>(codeTags.getOrDefault(tag, Set.of()));
        String json = ClasspathResources.read("data/" + tag.location().getNamespace() + "/" + tagFolder() + tag.location().getPath() + ".json");
        if (json == null || !seen.add(tag)) return out;
        for (JsonElement e : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("values")) {
            String id = e.getAsString();
            if (id.startsWith("#")) out.addAll(members(TagKey.create(key, ResourceLocation.parse(id.substring(1))), seen));
            else if (containsKey(ResourceLocation.parse(id))) out.add(get(ResourceLocation.parse(id)));
            else throw new IllegalStateException("Tag " + tag.location() + " names unknown entry " + id);
        }
        return out;
    }
}
