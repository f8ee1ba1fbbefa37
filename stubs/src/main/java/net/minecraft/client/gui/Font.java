// Stand-in for Minecraft's Font: 6 pixels per character, 9 per line.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public final int lineHeight = 9;
    public int width(String s) { return s.codePointCount(0, s.length()) * 6; }
    public int width(FormattedText t) { return width(t.getString()); }
    public int width(FormattedCharSequence t) { return width(plain(t)); }

    public List<FormattedCharSequence> split(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ")) {
            if (!line.isEmpty() && width(line + " " + word) > maxWidth) {
                lines.add(FormattedCharSequence.forward(line, Style.EMPTY));
                line = word;
            } else line = line.isEmpty() ? word : line + " " + word;
        }
        lines.add(FormattedCharSequence.forward(line, Style.EMPTY));
        return lines;
    }

    static String plain(FormattedCharSequence t) {
        StringBuilder sb = new StringBuilder();
        t.accept((pos, style, cp) -> { sb.appendCodePoint(cp); return true; });
        return sb.toString();
    }
}
