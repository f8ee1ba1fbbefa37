// Stand-in for Minecraft's EntityDataSerializer: a kind of synched value (no network here).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> { }
