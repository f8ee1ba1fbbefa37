// Stand-in for Minecraft's DataFixTypes: which data fixer upgrades a save (no upgrades run here, and the mod names none).
package net.minecraft.util.datafix;

public enum DataFixTypes {}
