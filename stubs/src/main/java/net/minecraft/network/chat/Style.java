// Stand-in for Minecraft's Style: text style (never set here).
package net.minecraft.network.chat;

public final class Style {
    public static final Style EMPTY = new Style();
}
