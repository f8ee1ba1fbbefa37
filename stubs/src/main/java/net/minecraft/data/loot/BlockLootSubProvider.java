// Stand-in for Minecraft's BlockLootSubProvider: block tables from generate(), checked against the known blocks.
package net.minecraft.data.loot;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected final Set<Item> explosionResistant;
    protected final HolderLookup.Provider registries;
    private final Map<Block, LootTable.Builder> map = new LinkedHashMap<>();

    /**
     * enabledFeatures is ignored here, while the game leaves out blocks whose feature flags are
     * not enabled.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
        this.explosionResistant = explosionResistant;
        this.registries = registries;
    }

    protected abstract void generate();

    protected Iterable<Block> getKnownBlocks() { return BuiltInRegistries.BLOCK; }

    @Override
    public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        map.clear();
        generate();
        Set<Block> written = new HashSet<>();
        for (Block block : getKnownBlocks()) {
            LootTable.Builder table = map.get(block);
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
            // Every known block must have a table here, while the game skips blocks marked as
            // having no loot table and names each table by the block's own loot table key.
            if (table == null) {
                throw new IllegalStateException("Missing loottable 'blocks/" + id.getPath() + "' for '" + id + "'");
            }
            output.accept(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath()), table);
            written.add(block);
        }
        map.keySet().removeAll(written);
        if (!map.isEmpty()) {
            throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
        }
    }

    public void dropSelf(Block block) { add(block, createSingleItemTable(block)); }

    protected void add(Block block, Function<Block, LootTable.Builder> factory) {
        add(block, factory.apply(block));
    }

    protected void add(Block block, LootTable.Builder table) { map.put(block, table); }

    public LootTable.Builder createSingleItemTable(Block block) {
        String survives = explosionResistant.contains(block.asItem()) ? "" : "{\"condition\": \"minecraft:survives_explosion\"}";
        return LootTable.lootTable().withPool("""
                {"rolls": 1.0, "entries": [{"type": "minecraft:item", "name": "%s"}], "conditions": [%s]}"""
                .formatted(BuiltInRegistries.ITEM.getKey(block.asItem()), survives));
    }

    protected LootTable.Builder createSlabItemTable(Block block) {
        // A double slab is one block holding two slabs, so breaking it gives both back.
        return LootTable.lootTable().withPool("""
                {"rolls": 1.0, "entries": [{"type": "minecraft:item", "name": "%s", "functions": [
                  {"function": "minecraft:set_count", "count": 2.0, "conditions": [{"condition":
                    "minecraft:block_state_property", "block": "%s", "properties": {"type": "double"}}]},
                  {"function": "minecraft:explosion_decay"}]}]}"""
                .formatted(BuiltInRegistries.ITEM.getKey(block.asItem()), BuiltInRegistries.BLOCK.getKey(block)));
    }
}
