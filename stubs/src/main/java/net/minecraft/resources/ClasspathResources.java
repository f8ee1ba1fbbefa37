// stand-in only: lists data and asset files on the classpath (the game reads them from resource packs).
package net.minecraft.resources;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final class ClasspathResources {
    private static final ClassLoader LOADER = ClasspathResources.class.getClassLoader();
    private static List<String> paths;

    // Every file (like "data/arcanid/tags/block/x.json") under a data or assets folder of a classpath directory that the filter accepts.
    public static synchronized List<String> list(Predicate<String> filter) {
        if (paths == null) {
            Set<String> out = new TreeSet<>();
            try {
                for (String top : List.of("data", "assets"))
                    for (URL u : Collections.list(LOADER.getResources(top))) {
                        if (!u.getProtocol().equals("file")) continue;
                        Path root = Path.of(u.toURI()).getParent();
                        try (Stream<Path> s = Files.walk(root.resolve(top))) {
                            s.filter(Files::isRegularFile).forEach(p -> out.add(root.relativize(p).toString().replace('\\', '/')));
                        }
                    }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            paths = List.copyOf(out);
        }
        return paths.stream().filter(filter).toList();
    }

    public static String read(String path) {
        try (InputStream in = LOADER.getResourceAsStream(path)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
