// Stand-in for Minecraft's Font: 6 pixels per character, 9 per line; no wrapping.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public final int lineHeight = 9;
    public int width(String s) { return s.codePointCount(0, s.length()) * 6; }
    public int width(FormattedText t) { return width(t.getString()); }
    public int width(FormattedCharSequence t) { return width(plain(t)); }
    /**
     * Text styles are dropped here; the game's lines keep each part's style.
     */
    public java.util.List<FormattedCharSequence> split(FormattedText text, int maxWidth) { return java.util.List.of(FormattedCharSequence.forward(text.getString(), Style.EMPTY)); }
    static String plain(FormattedCharSequence t) {
        StringBuilder sb = new StringBuilder();
        t.accept((i, style, cp) -> { sb.appendCodePoint(cp); return true; });
        return sb.toString();
    }
}
