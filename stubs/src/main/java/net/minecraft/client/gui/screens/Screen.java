// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;

public abstract class Screen {
    protected Minecraft minecraft;
    protected Font font;
    public int width, height;
    protected Screen(Component title) {}
    public final void init(Minecraft mc, int w, int h) { minecraft = mc; font = mc.font; width = w; height = h; init(); }
    protected void init() {}
    public void render(GuiGraphics g, int mouseX, int mouseY, float pt) {}
    public void renderBackground(GuiGraphics g, int mouseX, int mouseY, float pt) {}
    /**
     * Always false; the game's screens pass the click on to their child widgets.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }
    public void removed() {}
    public boolean isPauseScreen() { return true; }
    public static java.util.List<Component> getTooltipFromItem(Minecraft mc, ItemStack s) { return s.getTooltipLines(Item.TooltipContext.of(mc.level), mc.player, TooltipFlag.NORMAL); }
}
