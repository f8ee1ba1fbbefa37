// Stand-in for Minecraft's GuiGraphics: logs each draw call as a line of text.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics { // stand-in only: the no-arg constructor
    public final java.util.List<String> log = new java.util.ArrayList<>(); // stand-in only
    private final MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
    private final com.mojang.blaze3d.vertex.PoseStack pose = new com.mojang.blaze3d.vertex.PoseStack();
    public com.mojang.blaze3d.vertex.PoseStack pose() { return pose; }
    public MultiBufferSource.BufferSource bufferSource() { return buffers; }
    /**
     * Draws nothing; the game's flush renders the buffered batches.
     */
    public void flush() {}
    public void blit(net.minecraft.resources.ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) { log.add("blit " + tex + " " + x + " " + y); }
    public void fill(int x1, int y1, int x2, int y2, int color) { log.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2); }
    public void renderItem(ItemStack s, int x, int y) { if (!s.isEmpty()) log.add("renderItem " + item(s) + " " + x + " " + y); }
    /**
     * Empty stacks are logged too; the game draws no decorations for an empty stack.
     */
    public void renderItemDecorations(Font f, ItemStack s, int x, int y, String text) { log.add("renderItemDecorations " + item(s) + " " + text); }
    public int drawString(Font f, net.minecraft.util.FormattedCharSequence s, int x, int y, int color, boolean shadow) { log.add("drawString " + Font.plain(s)); return x + f.width(s); }
    public void renderTooltip(Font f, ItemStack s, int x, int y) { log.add("renderTooltip " + item(s)); }
    private static String item(ItemStack s) { return net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(s.getItem()) + " x" + s.getCount(); }
}
