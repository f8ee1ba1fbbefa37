/*
 * Writes blockstate files and block models for the three stone families during data generation.
 * Full blocks go through blockWithItem, which also writes an item model; slabs, stairs and walls
 * reuse the texture of their base full block and get only block models here, their item models
 * coming from ModItemModelProvider. Each cast requires the registered block to be a slab, stair or
 * wall, or generation throws a ClassCastException. The obsidian chest gets no model here.
 */
package com.vallano.arcanid.datagen;

import com.vallano.arcanid.block.ModBlocks;

import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

public class ModBlockStateProvider extends BlockStateProvider {
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "arcanid", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {

        // <editor-fold desc="Edrafit...">

        blockWithItem(ModBlocks.EDRAFIT_BLOCK);

        // blockTexture yields block/<name>, which is also the path of the cube model blockWithItem
        // writes for the base block, so the second argument makes the double slab reuse that
        // full-block model and the third textures the top, bottom and sides of each half.
        slabBlock((SlabBlock) ModBlocks.EDRAFIT_SLAB.get(), blockTexture(ModBlocks.EDRAFIT_BLOCK.get()), blockTexture(ModBlocks.EDRAFIT_BLOCK.get()));

        // The stairs take the base block texture on every face.
        stairsBlock((StairBlock) ModBlocks.EDRAFIT_STAIRS.get(), blockTexture(ModBlocks.EDRAFIT_BLOCK.get()));

        // The wall uses the same base texture that ModItemModelProvider puts on the wall's
        // inventory model, so the placed wall and its item match.
        wallBlock((WallBlock) ModBlocks.EDRAFIT_WALL.get(), blockTexture(ModBlocks.EDRAFIT_BLOCK.get()));

        blockWithItem(ModBlocks.EDRAFIT_BRICK_BLOCK);

        slabBlock((SlabBlock) ModBlocks.EDRAFIT_BRICK_SLAB.get(), blockTexture(ModBlocks.EDRAFIT_BRICK_BLOCK.get()), blockTexture(ModBlocks.EDRAFIT_BRICK_BLOCK.get()));

        stairsBlock((StairBlock) ModBlocks.EDRAFIT_BRICK_STAIRS.get(), blockTexture(ModBlocks.EDRAFIT_BRICK_BLOCK.get()));

        wallBlock((WallBlock) ModBlocks.EDRAFIT_BRICK_WALL.get(), blockTexture(ModBlocks.EDRAFIT_BRICK_BLOCK.get()));

        blockWithItem(ModBlocks.POLISHED_EDRAFIT_BLOCK);

        blockWithItem(ModBlocks.CHISELED_EDRAFIT_BLOCK);

        // </editor-fold>

        // <editor-fold desc="Worlit...">

        blockWithItem(ModBlocks.WORLIT_BLOCK);

        slabBlock((SlabBlock) ModBlocks.WORLIT_SLAB.get(), blockTexture(ModBlocks.WORLIT_BLOCK.get()), blockTexture(ModBlocks.WORLIT_BLOCK.get()));

        stairsBlock((StairBlock) ModBlocks.WORLIT_STAIRS.get(), blockTexture(ModBlocks.WORLIT_BLOCK.get()));

        wallBlock((WallBlock) ModBlocks.WORLIT_WALL.get(), blockTexture(ModBlocks.WORLIT_BLOCK.get()));

        blockWithItem(ModBlocks.CHISELED_WORLIT_BLOCK);

        blockWithItem(ModBlocks.SMOOTH_WORLIT_BLOCK);

        blockWithItem(ModBlocks.WORLIT_BRICK_BLOCK);

        slabBlock((SlabBlock) ModBlocks.WORLIT_BRICK_SLAB.get(), blockTexture(ModBlocks.WORLIT_BRICK_BLOCK.get()), blockTexture(ModBlocks.WORLIT_BRICK_BLOCK.get()));

        stairsBlock((StairBlock) ModBlocks.WORLIT_BRICK_STAIRS.get(), blockTexture(ModBlocks.WORLIT_BRICK_BLOCK.get()));

        wallBlock((WallBlock) ModBlocks.WORLIT_BRICK_WALL.get(), blockTexture(ModBlocks.WORLIT_BRICK_BLOCK.get()));

        // </editor-fold>

        // <editor-fold desc="Kriocyt...">

        blockWithItem(ModBlocks.KRIOCYT_BLOCK);

        slabBlock((SlabBlock) ModBlocks.KRIOCYT_SLAB.get(), blockTexture(ModBlocks.KRIOCYT_BLOCK.get()), blockTexture(ModBlocks.KRIOCYT_BLOCK.get()));

        stairsBlock((StairBlock) ModBlocks.KRIOCYT_STAIRS.get(), blockTexture(ModBlocks.KRIOCYT_BLOCK.get()));

        wallBlock((WallBlock) ModBlocks.KRIOCYT_WALL.get(), blockTexture(ModBlocks.KRIOCYT_BLOCK.get()));

        blockWithItem(ModBlocks.KRIOCYT_BRICK_BLOCK);

        slabBlock((SlabBlock) ModBlocks.KRIOCYT_BRICK_SLAB.get(), blockTexture(ModBlocks.KRIOCYT_BRICK_BLOCK.get()), blockTexture(ModBlocks.KRIOCYT_BRICK_BLOCK.get()));

        stairsBlock((StairBlock) ModBlocks.KRIOCYT_BRICK_STAIRS.get(), blockTexture(ModBlocks.KRIOCYT_BRICK_BLOCK.get()));

        wallBlock((WallBlock) ModBlocks.KRIOCYT_BRICK_WALL.get(), blockTexture(ModBlocks.KRIOCYT_BRICK_BLOCK.get()));

        // </editor-fold>

    }

    /**
     * cubeAll puts the texture block/<name> on all six faces, and simpleBlockWithItem writes a
     * single-variant blockstate plus an item model parented to that cube. The parameter type means
     * only blocks registered as DeferredBlock<Block> can be passed.
     */
    private void blockWithItem(DeferredBlock<Block> deferredBlock) {
        simpleBlockWithItem(deferredBlock.get(), cubeAll(deferredBlock.get()));
    }
}
