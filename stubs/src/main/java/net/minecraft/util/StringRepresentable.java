// Stand-in for Minecraft's StringRepresentable: things saved under a lowercase name.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
