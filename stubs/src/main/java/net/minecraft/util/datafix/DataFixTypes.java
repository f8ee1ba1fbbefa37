// Stand-in for Minecraft's DataFixTypes: save upgrade kinds (none run here).
package net.minecraft.util.datafix;

public enum DataFixTypes {}
