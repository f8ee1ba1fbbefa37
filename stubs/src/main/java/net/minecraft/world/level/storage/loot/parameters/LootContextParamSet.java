// Stand-in for Minecraft's LootContextParamSet: names the kind of loot table a provider writes.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParamSet(String name) {
}
