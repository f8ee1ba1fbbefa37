// Stand-in for Minecraft's LootTableSubProvider: hands each table it builds to the output.
package net.minecraft.data.loot;

import java.util.function.BiConsumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;

public interface LootTableSubProvider {
    // The game keys tables by ResourceKey<LootTable>; the stand-in keys them by their id alone.
    void generate(BiConsumer<ResourceLocation, LootTable.Builder> output);
}
