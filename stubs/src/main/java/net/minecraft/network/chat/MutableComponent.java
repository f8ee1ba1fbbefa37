// Stand-in for Minecraft's MutableComponent: a component that siblings can be appended to.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import net.minecraft.ChatFormatting;
import net.minecraft.resources.ClasspathResources;
import java.util.*;

public class MutableComponent implements Component {
    // Translations come from every assets/<ns>/lang/en_us.json on the classpath; an unknown key reads as itself.
    private static final Map<String, String> LANG = new HashMap<>();
    private final String literal, key; // one of them is null
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String literal, String key) { this.literal = literal; this.key = key; }

    static {
        for (String path : ClasspathResources.list(p -> p.matches("assets/[^/]+/lang/en_us\\.json")))
            JsonParser.parseString(ClasspathResources.read(path)).getAsJsonObject().entrySet().forEach(e -> LANG.put(e.getKey(), e.getValue().getAsString()));
    }
    public String getString() {
        StringBuilder sb = new StringBuilder(key == null ? literal : LANG.getOrDefault(key, key));
        for (Component c : siblings) sb.append(c.getString());
        return sb.toString();
    }
    public MutableComponent append(Component c) { siblings.add(c); return this; }
    public MutableComponent append(String text) { return append(Component.literal(text)); }
    public MutableComponent withStyle(ChatFormatting format) { return this; } // colour only changes drawing
}
