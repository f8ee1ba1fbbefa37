// Stand-in for Minecraft's Style: the colour and flags of text (drawing only, so never set here).
package net.minecraft.network.chat;

public final class Style {
    public static final Style EMPTY = new Style();
}
