/*
 * Declares the mod's blocks in a deferred register under the "arcanid" namespace and pairs most of
 * them with an inventory item. Each constant holds a supplier; nothing is built until the register
 * is attached to the mod event bus through register and the bus fires registration. Most blocks go
 * through registerBlock, which also registers a plain BlockItem of the same name in
 * ModItems.ITEMS. The jar uses a separate helper for its own item class. The two torches and the
 * sentry node are registered on BLOCKS directly, so no item is made for them here.
 */
package com.vallano.arcanid.block;

import com.vallano.arcanid.block.custom.CraftingAltarBlock;
import com.vallano.arcanid.block.custom.ExtinguishedTorchBlock;
import com.vallano.arcanid.block.custom.ExtinguishedWallTorchBlock;
import com.vallano.arcanid.block.custom.JarBlock;
import com.vallano.arcanid.block.custom.ObsidianChestBlock;
import com.vallano.arcanid.block.custom.SentryNodeBlock;
import com.vallano.arcanid.block.custom.SuspiciousSkullBlock;
import com.vallano.arcanid.item.ModItems;
import com.vallano.arcanid.item.custom.JarBlockItem;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Static holder only; the constants must be loaded and register called before any
 * DeferredBlock.get() is used, or the lookup finds no registered block.
 */
public class ModBlocks {
    /**
     * Every entry below is added to this one register, so every block id is prefixed with
     * "arcanid".
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("arcanid");

    /**
     * A single strength value sets hardness and explosion resistance to the same number, here 1.4
     * for the whole edrafit family.
     */
    public static final DeferredBlock<Block> EDRAFIT_BLOCK = registerBlock("edrafit_block",
            () -> new Block(BlockBehaviour.Properties.of().strength(1.4F).sound(SoundType.STONE)));
    public static final DeferredBlock<Block> EDRAFIT_SLAB = registerBlock("edrafit_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.of().strength(1.4F).sound(SoundType.STONE)));
    /**
     * Stairs copy the appearance state of their base block, so this supplier calls
     * EDRAFIT_BLOCK.get() when it runs. That works because the base block was added to the
     * register first and is already registered by the time the stairs supplier is invoked.
     */
    public static final DeferredBlock<Block> EDRAFIT_STAIRS = registerBlock("edrafit_stairs",
            () -> new StairBlock(EDRAFIT_BLOCK.get().defaultBlockState(),
                    BlockBehaviour.Properties.of().strength(1.4F).sound(SoundType.STONE)));
    public static final DeferredBlock<Block> EDRAFIT_WALL = registerBlock("edrafit_wall",
            () -> new WallBlock(BlockBehaviour.Properties.of().strength(1.4F).sound(SoundType.STONE)));

    public static final DeferredBlock<Block> EDRAFIT_BRICK_BLOCK = registerBlock("edrafit_brick_block",
            () -> new Block(BlockBehaviour.Properties.of().strength(1.4F).sound(SoundType.STONE)));
    public static final DeferredBlock<Block> EDRAFIT_BRICK_SLAB = registerBlock("edrafit_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.of().strength(1.4F).sound(SoundType.STONE)));
    public static final DeferredBlock<Block> EDRAFIT_BRICK_STAIRS = registerBlock("edrafit_brick_stairs",
            () -> new StairBlock(EDRAFIT_BRICK_BLOCK.get().defaultBlockState(),
                    BlockBehaviour.Properties.of().strength(1.4F).sound(SoundType.STONE)));
    public static final DeferredBlock<Block> EDRAFIT_BRICK_WALL = registerBlock("edrafit_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.of().strength(1.4F).sound(SoundType.STONE)));

    public static final DeferredBlock<Block> POLISHED_EDRAFIT_BLOCK = registerBlock("polished_edrafit_block",
            () -> new Block(BlockBehaviour.Properties.of().strength(1.4F).sound(SoundType.STONE)));
    public static final DeferredBlock<Block> CHISELED_EDRAFIT_BLOCK = registerBlock("chiseled_edrafit_block",
            () -> new Block(BlockBehaviour.Properties.of().strength(1.4F).sound(SoundType.STONE)));


    /**
     * The worlit family uses strength 0.5, making it the softest of the three stone sets here.
     */
    public static final DeferredBlock<Block> WORLIT_BLOCK = registerBlock("worlit_block",
            () -> new Block(BlockBehaviour.Properties.of().strength(0.5F).sound(SoundType.STONE)));
    public static final DeferredBlock<Block> WORLIT_SLAB = registerBlock("worlit_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.of().strength(0.5F).sound(SoundType.STONE)));
    public static final DeferredBlock<Block> WORLIT_STAIRS = registerBlock("worlit_stairs",
            () -> new StairBlock(WORLIT_BLOCK.get().defaultBlockState(),
                    BlockBehaviour.Properties.of().strength(0.5F).sound(SoundType.STONE)));
    public static final DeferredBlock<Block> WORLIT_WALL = registerBlock("worlit_wall",
            () -> new WallBlock(BlockBehaviour.Properties.of().strength(0.5F).sound(SoundType.STONE)));

    public static final DeferredBlock<Block> CHISELED_WORLIT_BLOCK = registerBlock("chiseled_worlit_block",
            () -> new Block(BlockBehaviour.Properties.of().strength(0.5F).sound(SoundType.STONE)));
    public static final DeferredBlock<Block> SMOOTH_WORLIT_BLOCK = registerBlock("smooth_worlit_block",
            () -> new Block(BlockBehaviour.Properties.of().strength(0.5F).sound(SoundType.STONE)));

    public static final DeferredBlock<Block> WORLIT_BRICK_BLOCK = registerBlock("worlit_brick_block",
            () -> new Block(BlockBehaviour.Properties.of().strength(0.5F).sound(SoundType.STONE)));
    public static final DeferredBlock<Block> WORLIT_BRICK_SLAB = registerBlock("worlit_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.of().strength(0.5F).sound(SoundType.STONE)));
    public static final DeferredBlock<Block> WORLIT_BRICK_STAIRS = registerBlock("worlit_brick_stairs",
            () -> new StairBlock(WORLIT_BRICK_BLOCK.get().defaultBlockState(),
                    BlockBehaviour.Properties.of().strength(0.5F).sound(SoundType.STONE)));
    public static final DeferredBlock<Block> WORLIT_BRICK_WALL = registerBlock("worlit_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.of().strength(0.5F).sound(SoundType.STONE)));


    /**
     * Kriocyt plain, slab, stairs and wall use 2.2, while the kriocyt brick set below uses 2.4, so
     * the bricks are slightly harder than the base stone.
     */
    public static final DeferredBlock<Block> KRIOCYT_BLOCK = registerBlock("kriocyt_block",
            () -> new Block(BlockBehaviour.Properties.of().strength(2.2F).sound(SoundType.STONE)));
    public static final DeferredBlock<Block> KRIOCYT_SLAB = registerBlock("kriocyt_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.of().strength(2.2F).sound(SoundType.STONE)));
    public static final DeferredBlock<Block> KRIOCYT_STAIRS = registerBlock("kriocyt_stairs",
            () -> new StairBlock(KRIOCYT_BLOCK.get().defaultBlockState(),
                    BlockBehaviour.Properties.of().strength(2.2F).sound(SoundType.STONE)));
    public static final DeferredBlock<Block> KRIOCYT_WALL = registerBlock("kriocyt_wall",
            () -> new WallBlock(BlockBehaviour.Properties.of().strength(2.2F).sound(SoundType.STONE)));

    public static final DeferredBlock<Block> KRIOCYT_BRICK_BLOCK = registerBlock("kriocyt_brick_block",
            () -> new Block(BlockBehaviour.Properties.of().strength(2.4F).sound(SoundType.STONE)));
    public static final DeferredBlock<Block> KRIOCYT_BRICK_SLAB = registerBlock("kriocyt_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.of().strength(2.4F).sound(SoundType.STONE)));
    public static final DeferredBlock<Block> KRIOCYT_BRICK_STAIRS = registerBlock("kriocyt_brick_stairs",
            () -> new StairBlock(KRIOCYT_BRICK_BLOCK.get().defaultBlockState(),
                    BlockBehaviour.Properties.of().strength(2.4F).sound(SoundType.STONE)));
    public static final DeferredBlock<Block> KRIOCYT_BRICK_WALL = registerBlock("kriocyt_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.of().strength(2.4F).sound(SoundType.STONE)));



    /**
     * Hardness -1 makes the block unbreakable by mining, and the resistance of 3600000 keeps
     * explosions from removing it. noOcclusion stops neighbouring faces from being culled behind
     * its partial model.
     */
    public static final DeferredBlock<Block> SUSPICIOUS_SKULL = registerBlock("suspicious_skull",
            () -> new SuspiciousSkullBlock(BlockBehaviour.Properties.of().strength(-1.0F, 3600000.0F).sound(SoundType.BONE_BLOCK).noOcclusion()));

    /**
     * Goes through registerJarBlock instead of registerBlock, so its item is a JarBlockItem rather
     * than a plain BlockItem. instabreak gives zero hardness.
     */
    public static final DeferredBlock<Block> JAR = registerJarBlock("jar",
            () -> new JarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.GOLD).instabreak().noOcclusion()));


    public static final DeferredBlock<Block> CRAFTING_ALTAR = registerBlock("crafting_altar",
            () -> new CraftingAltarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).strength(0.3F).noOcclusion()));

    /**
     * Registered without an item, so no inventory form of the torch comes from this class. The
     * light function returns 0 for every state, and noCollission lets entities pass through it.
     */
    public static final DeferredBlock<Block> EXTINGUISHED_TORCH = BLOCKS.register("extinguished_torch", () -> new ExtinguishedTorchBlock(
            BlockBehaviour.Properties.of().noCollission().instabreak().lightLevel((BlockState state) -> 0).sound(SoundType.WOOD)));
    /**
     * lootFrom points this wall variant at the standing torch's loot table, so breaking it drops
     * whatever EXTINGUISHED_TORCH drops. That requires EXTINGUISHED_TORCH to be declared first.
     */
    public static final DeferredBlock<Block> EXTINGUISHED_WALL_TORCH = BLOCKS.register("extinguished_wall_torch", () -> new ExtinguishedWallTorchBlock(
            BlockBehaviour.Properties.of().noCollission().instabreak().lightLevel(state -> 0).sound(SoundType.WOOD).lootFrom(EXTINGUISHED_TORCH)));


    /**
     * Typed as DeferredBlock<ObsidianChestBlock> because registerBlock is generic, so callers get
     * the concrete class without casting. Hardness 60 with requiresCorrectToolForDrops means it
     * drops nothing unless mined with a suitable tool. Resistance is 1200.
     */
    public static final DeferredBlock<ObsidianChestBlock> OBSIDIAN_CHEST = registerBlock("obsidian_chest",
            () -> new ObsidianChestBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLACK)
                    .requiresCorrectToolForDrops().strength(60.0F, 1200.0F).sound(SoundType.STONE)));


    /**
     * Registered straight on BLOCKS with no item. replaceable lets placement overwrite it, and
     * noLootTable means breaking it yields no drops.
     */
    public static final Supplier<Block> SENTRY_NODE = BLOCKS.register("sentry_node",
            () -> new SentryNodeBlock(BlockBehaviour.Properties.of().replaceable().noCollission().noOcclusion()
                    .instabreak().noLootTable()));


    /**
     * Registers the block first, then queues an item under the same name that reads the block
     * lazily. Returning the block handle lets the constant keep its precise generic type.
     */
    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Supplier<T> block) {
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    /**
     * Same as registerBlock, except the item is a JarBlockItem with a stack limit of 4 instead of
     * a default BlockItem.
     */
    private static <T extends Block> DeferredBlock<T> registerJarBlock(String name, Supplier<T> block) {
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);
        ModItems.ITEMS.register(name, () -> new JarBlockItem(toReturn.get(), new Item.Properties().stacksTo(4)));
        return toReturn;
    }

    /**
     * The item supplier calls block.get() only when the item registry fires. This relies on blocks
     * being registered before items; creating the item eagerly here would fail.
     */
    private static <T extends Block> void registerBlockItem(String name, DeferredBlock<T> block) {
        ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Must be called once with the mod event bus during setup. Until it is, none of the suppliers
     * above run and no DeferredBlock can resolve.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
