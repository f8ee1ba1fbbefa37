// Stand-in for Minecraft's CachedOutput: where data providers write their files.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.*;

import com.google.gson.*;

public interface CachedOutput {
    CachedOutput PLAIN = (path, data) -> {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    };

    void writeIfNeeded(Path path, byte[] data) throws IOException;

    // stand-in only: the providers' one way of writing, pretty JSON.
    default void writeJson(Path path, JsonElement json) {
        try {
            writeIfNeeded(path, new GsonBuilder().setPrettyPrinting().create().toJson(json).getBytes());
        } catch (IOException e) {
            throw new RuntimeException("Could not write " + path, e);
        }
    }
}
