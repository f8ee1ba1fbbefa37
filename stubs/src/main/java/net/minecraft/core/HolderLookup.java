// Stand-in for Minecraft's HolderLookup: read access to registry entries (passed along, never read here).
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {}
}
