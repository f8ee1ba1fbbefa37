// Stand-in for Minecraft's HolderLookup: registry lookup (passed along only).
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {}
}
