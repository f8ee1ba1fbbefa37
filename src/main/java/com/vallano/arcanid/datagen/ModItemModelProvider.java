/*
 * Writes item models for the stone walls, slabs and stairs during data generation. Full blocks
 * already get item models from ModBlockStateProvider. Walls need a dedicated inventory model built
 * from the vanilla wall template. Slabs and stairs just reuse the block model of the same name.
 */
package com.vallano.arcanid.datagen;

import com.vallano.arcanid.block.ModBlocks;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

public class ModItemModelProvider extends ItemModelProvider {

    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "arcanid", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // <editor-fold desc="Walls...">

        wallItem(ModBlocks.EDRAFIT_WALL, ModBlocks.EDRAFIT_BLOCK);

        wallItem(ModBlocks.EDRAFIT_BRICK_WALL, ModBlocks.EDRAFIT_BRICK_BLOCK);

        wallItem(ModBlocks.WORLIT_WALL, ModBlocks.WORLIT_BLOCK);

        wallItem(ModBlocks.WORLIT_BRICK_WALL, ModBlocks.WORLIT_BRICK_BLOCK);

        wallItem(ModBlocks.KRIOCYT_WALL, ModBlocks.KRIOCYT_BLOCK);

        wallItem(ModBlocks.KRIOCYT_BRICK_WALL, ModBlocks.KRIOCYT_BRICK_BLOCK);

        // </editor-fold>

        // <editor-fold desc="Slabs and stairs...">

        blockItem(ModBlocks.EDRAFIT_SLAB);

        blockItem(ModBlocks.EDRAFIT_STAIRS);

        blockItem(ModBlocks.EDRAFIT_BRICK_SLAB);

        blockItem(ModBlocks.EDRAFIT_BRICK_STAIRS);

        blockItem(ModBlocks.WORLIT_SLAB);

        blockItem(ModBlocks.WORLIT_STAIRS);

        blockItem(ModBlocks.WORLIT_BRICK_SLAB);

        blockItem(ModBlocks.WORLIT_BRICK_STAIRS);

        blockItem(ModBlocks.KRIOCYT_SLAB);

        blockItem(ModBlocks.KRIOCYT_STAIRS);

        blockItem(ModBlocks.KRIOCYT_BRICK_SLAB);

        blockItem(ModBlocks.KRIOCYT_BRICK_STAIRS);

        // </editor-fold>

    }

    /**
     * For a wall with path p and a base block with path b, this writes item model p with parent
     * minecraft:block/wall_inventory and sets its "wall" texture to arcanid:block/b. The base
     * block's texture is used because walls have no texture of their own.
     */
    public void wallItem(DeferredBlock<Block> block, DeferredBlock<Block> baseBlock) {
        this.withExistingParent(block.getId().getPath(),
                ResourceLocation.withDefaultNamespace("block/wall_inventory")).texture("wall",
                ResourceLocation.fromNamespaceAndPath("arcanid", "block/" + baseBlock.getId().getPath()));
    }

    /**
     * The parent is arcanid:block/<path>, the block model ModBlockStateProvider writes under the
     * same name. For a slab that is the bottom-half model, so the slab item shows as a half slab.
     */
    public void blockItem(DeferredBlock<Block> block) {
        withExistingParent(block.getId().getPath(), ResourceLocation.fromNamespaceAndPath("arcanid", "block/" + block.getId().getPath()));
    }
}
