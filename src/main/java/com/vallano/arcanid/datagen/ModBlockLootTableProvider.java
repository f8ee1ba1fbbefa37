/*
 * Builds block loot tables during data generation for the Edrafit, Worlit and Kriocyt stone
 * families and the obsidian chest. generate declares a table for each block, and getKnownBlocks
 * tells the base class which blocks must have one, picking them from the mod's block register by
 * registry path. The two lists must agree: the base class fails generation when a known block has
 * no table. Blocks that fall outside the path filter are skipped entirely.
 */
package com.vallano.arcanid.datagen;

import com.vallano.arcanid.block.ModBlocks;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;

public class ModBlockLootTableProvider extends BlockLootSubProvider {
    public ModBlockLootTableProvider(HolderLookup.Provider provider) {
        // An empty explosion-resistant set means no block here is exempt from the explosion
        // conditions the helper tables add, and every feature flag is enabled so no block is
        // filtered out by flags.
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), provider);
    }

    @Override
    protected void generate() {

        // <editor-fold desc="Edrafit...">

        dropSelf(ModBlocks.EDRAFIT_BLOCK.get());
        // Slabs use the slab table so a double slab drops two items instead of one, as every slab
        // in this method does.
        add(ModBlocks.EDRAFIT_SLAB.get(), block -> createSlabItemTable(block));
        dropSelf(ModBlocks.EDRAFIT_STAIRS.get());
        dropSelf(ModBlocks.EDRAFIT_WALL.get());
        dropSelf(ModBlocks.EDRAFIT_BRICK_BLOCK.get());
        add(ModBlocks.EDRAFIT_BRICK_SLAB.get(), block -> createSlabItemTable(block));
        dropSelf(ModBlocks.EDRAFIT_BRICK_STAIRS.get());
        dropSelf(ModBlocks.EDRAFIT_BRICK_WALL.get());

        dropSelf(ModBlocks.POLISHED_EDRAFIT_BLOCK.get());
        dropSelf(ModBlocks.CHISELED_EDRAFIT_BLOCK.get());

        // </editor-fold>

        // <editor-fold desc="Worlit...">

        dropSelf(ModBlocks.WORLIT_BLOCK.get());
        add(ModBlocks.WORLIT_SLAB.get(), block -> createSlabItemTable(block));
        dropSelf(ModBlocks.WORLIT_STAIRS.get());
        dropSelf(ModBlocks.WORLIT_WALL.get());
        
        dropSelf(ModBlocks.CHISELED_WORLIT_BLOCK.get());
        dropSelf(ModBlocks.SMOOTH_WORLIT_BLOCK.get());
        dropSelf(ModBlocks.WORLIT_BRICK_BLOCK.get());
        add(ModBlocks.WORLIT_BRICK_SLAB.get(), block -> createSlabItemTable(block));
        dropSelf(ModBlocks.WORLIT_BRICK_STAIRS.get());
        dropSelf(ModBlocks.WORLIT_BRICK_WALL.get());

        // </editor-fold>

        // <editor-fold desc="Kriocyt...">

        dropSelf(ModBlocks.KRIOCYT_BLOCK.get());
        add(ModBlocks.KRIOCYT_SLAB.get(), block -> createSlabItemTable(block));
        dropSelf(ModBlocks.KRIOCYT_STAIRS.get());
        dropSelf(ModBlocks.KRIOCYT_WALL.get());
        dropSelf(ModBlocks.KRIOCYT_BRICK_BLOCK.get());
        add(ModBlocks.KRIOCYT_BRICK_SLAB.get(), block -> createSlabItemTable(block));
        dropSelf(ModBlocks.KRIOCYT_BRICK_STAIRS.get());
        dropSelf(ModBlocks.KRIOCYT_BRICK_WALL.get());

        // </editor-fold>

        dropSelf(ModBlocks.OBSIDIAN_CHEST.get());

    }

    @Override
    protected Iterable<Block> getKnownBlocks() {

        return ModBlocks.BLOCKS.getEntries().stream()
                .map(holder -> (Block) holder.get())
                .filter(block -> {
                    // The match is on substrings of the path, so "polished_edrafit_block" is kept
                    // because it contains "edrafit"; any new block whose path contains one of
                    // these words must also get a table in generate, or generation fails.
                    String name = BuiltInRegistries.BLOCK.getKey(block).getPath();
                    return name.contains("edrafit") || name.contains("worlit") ||
                            name.contains("kriocyt") || name.contains("obsidian_chest");
                })
                .collect(Collectors.toList());
    }
}
