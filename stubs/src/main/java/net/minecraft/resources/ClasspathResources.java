// stand-in only: data and asset files on the classpath (the game reads resource packs).
package net.minecraft.resources;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;

public final class ClasspathResources {
    private static final ClassLoader LOADER = ClasspathResources.class.getClassLoader();
    private static List<String> paths;

    // Paths like "data/arcanid/tags/block/x.json" in classpath folders that the filter accepts.
    public static synchronized List<String> list(Predicate<String> filter) {
        if (paths == null) try {
            Set<String> out = new TreeSet<>();
            for (String top : List.of("data", "assets"))
                for (var u : Collections.list(LOADER.getResources(top))) if (u.getProtocol().equals("file")) {
                    Path root = Path.of(u.toURI()).getParent();
                    try (var s = Files.walk(root.resolve(top))) { s.filter(Files::isRegularFile).forEach(p -> out.add(root.relativize(p).toString())); }
                }
            paths = List.copyOf(out);
        } catch (Exception e) { throw new IllegalStateException(e); }
        return paths.stream().filter(filter).toList();
    }
    public static String read(String path) {
        try (var in = LOADER.getResourceAsStream(path)) { return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    // The JSON file <root>/<namespace>/<folder><path>.json, as "assets", "models/item/", arcanid:etheris.
    public static String read(String root, String folder, ResourceLocation id) { return read(root + "/" + id.getNamespace() + "/" + folder + id.getPath() + ".json"); }
}
