/*
 * Adds the mod's blocks to vanilla block tags during data generation. Walls join the walls tag,
 * every stone block and the obsidian chest join the pickaxe tag, and the chest alone also joins
 * the stone-tool tag. The game reads these tags for wall connections and tool harvesting. A new
 * block needs entries here as well as in the loot, blockstate and item model providers.
 */
package com.vallano.arcanid.datagen;

import com.vallano.arcanid.block.ModBlocks;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModBlockTagProvider extends BlockTagsProvider {
    /**
     * The file helper may be null and is passed straight to the base provider.
     */
    public ModBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "arcanid", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider pProvider) {

        // Vanilla walls connect sideways to blocks in this tag, so leaving a wall out would stop
        // neighbouring walls from joining it.
        tag(BlockTags.WALLS)
                .add(ModBlocks.EDRAFIT_WALL.get())
                .add(ModBlocks.EDRAFIT_BRICK_WALL.get())
                .add(ModBlocks.WORLIT_WALL.get())
                .add(ModBlocks.WORLIT_BRICK_WALL.get())
                .add(ModBlocks.KRIOCYT_WALL.get())
                .add(ModBlocks.KRIOCYT_BRICK_WALL.get());

        // Blocks in this tag are mined at pickaxe speed; whether other tools still get drops
        // depends on each block's own properties.
        tag(BlockTags.MINEABLE_WITH_PICKAXE)
                .add(ModBlocks.EDRAFIT_BLOCK.get())
                .add(ModBlocks.EDRAFIT_SLAB.get())
                .add(ModBlocks.EDRAFIT_STAIRS.get())
                .add(ModBlocks.EDRAFIT_WALL.get())
                .add(ModBlocks.EDRAFIT_BRICK_BLOCK.get())
                .add(ModBlocks.EDRAFIT_BRICK_SLAB.get())
                .add(ModBlocks.EDRAFIT_BRICK_STAIRS.get())
                .add(ModBlocks.EDRAFIT_BRICK_WALL.get())
                .add(ModBlocks.POLISHED_EDRAFIT_BLOCK.get())
                .add(ModBlocks.CHISELED_EDRAFIT_BLOCK.get())
                .add(ModBlocks.WORLIT_BLOCK.get())
                .add(ModBlocks.WORLIT_SLAB.get())
                .add(ModBlocks.WORLIT_STAIRS.get())
                .add(ModBlocks.WORLIT_WALL.get())
                .add(ModBlocks.CHISELED_WORLIT_BLOCK.get())
                .add(ModBlocks.SMOOTH_WORLIT_BLOCK.get())
                .add(ModBlocks.WORLIT_BRICK_BLOCK.get())
                .add(ModBlocks.WORLIT_BRICK_SLAB.get())
                .add(ModBlocks.WORLIT_BRICK_STAIRS.get())
                .add(ModBlocks.WORLIT_BRICK_WALL.get())
                .add(ModBlocks.KRIOCYT_BLOCK.get())
                .add(ModBlocks.KRIOCYT_SLAB.get())
                .add(ModBlocks.KRIOCYT_STAIRS.get())
                .add(ModBlocks.KRIOCYT_WALL.get())
                .add(ModBlocks.KRIOCYT_BRICK_BLOCK.get())
                .add(ModBlocks.KRIOCYT_BRICK_SLAB.get())
                .add(ModBlocks.KRIOCYT_BRICK_STAIRS.get())
                .add(ModBlocks.KRIOCYT_BRICK_WALL.get())
                .add(ModBlocks.OBSIDIAN_CHEST.get());

        // Only the chest needs at least a stone pickaxe; the other blocks carry no tier tag, so
        // any pickaxe harvests them.
        tag(BlockTags.NEEDS_STONE_TOOL)
                .add(ModBlocks.OBSIDIAN_CHEST.get());

    }
}
