// Stand-in for Minecraft's MutableComponent: text that siblings append to.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import net.minecraft.ChatFormatting;
import net.minecraft.resources.ClasspathResources;
import java.util.*;

public class MutableComponent implements Component {
    // Translations from every assets/<ns>/lang/en_us.json; an unknown key reads as itself.
    static final Map<String, String> LANG = new HashMap<>();
    static {
        for (String path : ClasspathResources.list(p -> p.matches("assets/[^/]+/lang/en_us\\.json")))
            JsonParser.parseString(ClasspathResources.read(path)).getAsJsonObject().entrySet().forEach(e -> LANG.put(e.getKey(), e.getValue().getAsString()));
    }
    private final StringBuilder text;

    MutableComponent(String text) { this.text = new StringBuilder(text); }
    public String getString() { return text.toString(); }
    public MutableComponent append(Component c) { text.append(c.getString()); return this; }
    public MutableComponent append(String s) { text.append(s); return this; }
    public MutableComponent withStyle(ChatFormatting format) { return this; } // colour only changes drawing
}
