/*
 * Runs the full data generation into a temporary directory, then parses the written JSON to check
 * the tags, one item model, one blockstate and the loot tables. The second test subclasses the
 * block loot table provider, adds the jar to its known blocks and expects generation to throw an
 * error naming it. The two private helpers read a written file as a JSON object and pull the
 * string entries out of a tag's values array. Each test calls TestWorld.overworld() before
 * generating.
 */
package com.vallano.arcanid.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallano.arcanid.TestWorld;
import com.vallano.arcanid.block.ModBlocks;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The data run writes the providers' tags, models and loot tables, and fails on a known block without a table. */
class DataGenerationTest {

    @Test
    void dataRunWritesTagsModelsAndLootTables(@TempDir Path out) throws IOException {
        TestWorld.overworld();
        StandInLauncher.runData(out);

        assertEquals(List.of("arcanid:edrafit_wall", "arcanid:edrafit_brick_wall", "arcanid:worlit_wall",
                "arcanid:worlit_brick_wall", "arcanid:kriocyt_wall", "arcanid:kriocyt_brick_wall"),
                values(out, "data/minecraft/tags/block/walls.json"));
        List<String> pickaxe = values(out, "data/minecraft/tags/block/mineable/pickaxe.json");
        // Only the size and two members of the pickaxe tag are checked, so the order and the other
        // 27 entries can change without failing here.
        assertEquals(29, pickaxe.size());
        assertTrue(pickaxe.contains("arcanid:polished_edrafit_block") && pickaxe.contains("arcanid:obsidian_chest"), pickaxe.toString());
        assertEquals(List.of("arcanid:obsidian_chest"), values(out, "data/minecraft/tags/block/needs_stone_tool.json"));

        JsonObject wallItem = json(out, "assets/arcanid/models/item/worlit_brick_wall.json");
        assertEquals("minecraft:block/wall_inventory", wallItem.get("parent").getAsString());
        assertEquals("arcanid:block/worlit_brick_block", wallItem.getAsJsonObject("textures").get("wall").getAsString());
        assertTrue(Files.exists(out.resolve("assets/arcanid/blockstates/kriocyt_stairs.json")));

        // One table per block of the three stone families and the chest; other blocks are not known to it.
        Path loot = out.resolve("data/arcanid/loot_table/blocks");
        try (var files = Files.list(loot)) {
            // Files.list counts only the direct entries of the folder, so tables written into a
            // subfolder would not be counted.
            assertEquals(29, files.count());
        }
        assertTrue(Files.exists(loot.resolve("obsidian_chest.json")));
        assertFalse(Files.exists(loot.resolve("jar.json")));
        String slab = Files.readString(loot.resolve("kriocyt_brick_slab.json"));
        // The match is on raw text, so it depends on the writer putting a space after each colon
        // and writing the count as 2.0.
        assertTrue(slab.contains("\"count\": 2.0") && slab.contains("\"type\": \"double\""), slab);
        // A stairs table must contain no set_count function at all, so it drops a single block.
        assertFalse(Files.readString(loot.resolve("kriocyt_brick_stairs.json")).contains("set_count"));
    }

    @Test
    void knownBlockWithoutTableFailsTheRun() {
        TestWorld.overworld();
        // The anonymous subclass keeps every block the real provider knows and adds the jar, which
        // has no table, so generate must find a known block without one.
        var provider = new ModBlockLootTableProvider(RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY)) {
            @Override
            protected Iterable<Block> getKnownBlocks() {
                List<Block> known = new ArrayList<>();
                super.getKnownBlocks().forEach(known::add);
                known.add(ModBlocks.JAR.get());
                return known;
            }
        };
        // The consumer throws every generated table away; only the exception and its message,
        // which must contain the jar's id, matter.
        var error = assertThrows(IllegalStateException.class, () -> provider.generate((id, table) -> { }));
        assertTrue(error.getMessage().contains("arcanid:jar"), error.getMessage());
    }

    private static JsonObject json(Path out, String file) throws IOException {
        return JsonParser.parseString(Files.readString(out.resolve(file))).getAsJsonObject();
    }

    /**
     * Keeps the written order, so comparing against a List also checks the order of the tag's
     * entries.
     */
    private static List<String> values(Path out, String file) throws IOException {
        List<String> values = new ArrayList<>();
        json(out, file).getAsJsonArray("values").forEach(value -> values.add(value.getAsString()));
        return values;
    }
}
