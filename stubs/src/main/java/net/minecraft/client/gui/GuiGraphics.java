// Stand-in for Minecraft's GuiGraphics: logs each draw call as a line of text.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics { // stand-in only: the no-arg constructor
    public final List<String> log = new ArrayList<>(); // stand-in only
    private final MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
    private final com.mojang.blaze3d.vertex.PoseStack pose = new com.mojang.blaze3d.vertex.PoseStack();
    public com.mojang.blaze3d.vertex.PoseStack pose() { return pose; }
    public MultiBufferSource.BufferSource bufferSource() { return buffers; }
    public void flush() {}
    public void blit(net.minecraft.resources.ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        log.add("blit " + tex + " at " + x + "," + y + " uv " + u + "," + v + " size " + w + "x" + h + " of " + texW + "x" + texH);
    }
    public void fill(int x1, int y1, int x2, int y2, int color) { log.add("fill " + x1 + "," + y1 + " to " + x2 + "," + y2 + " #" + String.format("%08X", color)); }
    public void renderItem(ItemStack s, int x, int y) { if (!s.isEmpty()) log.add("renderItem " + item(s) + " at " + x + "," + y); }
    public void renderItemDecorations(Font f, ItemStack s, int x, int y, String text) { log.add("renderItemDecorations " + item(s) + " at " + x + "," + y + " text " + text); }
    public int drawString(Font f, String s, int x, int y, int color, boolean shadow) {
        log.add("drawString \"" + s + "\" at " + x + "," + y + " #" + String.format("%06X", color) + (shadow ? " shadow" : ""));
        return x + f.width(s);
    }
    public int drawString(Font f, FormattedCharSequence s, int x, int y, int color, boolean shadow) { return drawString(f, Font.plain(s), x, y, color, shadow); }
    public void renderTooltip(Font f, ItemStack s, int x, int y) {
        log.add("renderTooltip at " + x + "," + y + " " + net.minecraft.client.gui.screens.Screen.getTooltipFromItem(Minecraft.getInstance(), s).stream().map(l -> "\"" + l.getString() + "\"").toList());
    }
    private static String item(ItemStack s) { return net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(s.getItem()) + " x" + s.getCount(); }
}
