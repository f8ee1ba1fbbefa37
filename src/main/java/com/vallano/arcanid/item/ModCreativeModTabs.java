/*
 * Builds a single creative tab holding the mod's items and blocks, and registers it through a
 * deferred register attached by register(eventBus). The icon and contents are suppliers, so they
 * are only read after the items and blocks exist. Entries show in the order of the accept calls.
 */
package com.vallano.arcanid.item;

import com.vallano.arcanid.block.ModBlocks;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "arcanid");

    /**
     * The title is a translation key; without a lang entry for it, the raw key is shown. The icon
     * supplier resolves ARCANID lazily, after item registration.
     */
    public static final Supplier<CreativeModeTab> ARCANID_MAIN_TAB = CREATIVE_MODE_TAB.register("arcanid_main_tab", () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(ModItems.ARCANID.get()))
            .title(Component.translatable("creativetab.arcanid.arcanid_main"))
            .displayItems((pParameters, pOutput) -> {
                // The output rejects a stack that has already been added, so each item must appear
                // only once in this list. pParameters is not used, so the contents are the same in
                // every context.
                pOutput.accept(ModItems.ETHERIS);
                pOutput.accept(ModItems.ARCANID);
                pOutput.accept(ModItems.LAUREL_TWIG);
                pOutput.accept(ModItems.LID);
                // Block entries are added in their item form, so each block listed needs a
                // registered block item.
                pOutput.accept(ModBlocks.JAR);
                pOutput.accept(ModItems.GOLDEN_BATAT);
                pOutput.accept(ModItems.COMPOST_POUCH);
                pOutput.accept(ModBlocks.CRAFTING_ALTAR);
                pOutput.accept(ModBlocks.OBSIDIAN_CHEST);
                // The item is listed, not the block, because one StandingAndWallBlockItem places
                // both torch blocks.
                pOutput.accept(ModItems.EXTINGUISHED_TORCH);
                pOutput.accept(ModItems.HEADSMAN);
                pOutput.accept(ModItems.PILGRIMS_BOOTS);
                pOutput.accept(ModItems.CAESARS_CROWN);
                pOutput.accept(ModItems.CARAPACE_USURPER_SPAWN_EGG);
                pOutput.accept(ModItems.ENDER_FLIES_SPAWN_EGG);
                pOutput.accept(ModItems.PICASSO_BUG_SPAWN_EGG);
                pOutput.accept(ModItems.SWARM_CUBE_SPAWN_EGG);
                pOutput.accept(ModItems.SENTRY_GOLEM_SPAWN_EGG);
                pOutput.accept(ModItems.PICASSO_POWDER);
                pOutput.accept(ModItems.PICASSO_CARAPACE);
                pOutput.accept(ModItems.SWAPEARL);
                // From here the entries are grouped by material, each raw item followed by its
                // block family: edrafit, then worlit, then kriocyt.
                pOutput.accept(ModItems.EDRAFIT);
                pOutput.accept(ModBlocks.EDRAFIT_BLOCK);
                pOutput.accept(ModBlocks.EDRAFIT_SLAB);
                pOutput.accept(ModBlocks.EDRAFIT_STAIRS);
                pOutput.accept(ModBlocks.EDRAFIT_WALL);
                pOutput.accept(ModBlocks.POLISHED_EDRAFIT_BLOCK);
                pOutput.accept(ModBlocks.CHISELED_EDRAFIT_BLOCK);
                pOutput.accept(ModBlocks.EDRAFIT_BRICK_BLOCK);
                pOutput.accept(ModBlocks.EDRAFIT_BRICK_SLAB);
                pOutput.accept(ModBlocks.EDRAFIT_BRICK_STAIRS);
                pOutput.accept(ModBlocks.EDRAFIT_BRICK_WALL);
                pOutput.accept(ModItems.WORLIT);
                pOutput.accept(ModBlocks.WORLIT_BLOCK);
                pOutput.accept(ModBlocks.WORLIT_SLAB);
                pOutput.accept(ModBlocks.WORLIT_STAIRS);
                pOutput.accept(ModBlocks.WORLIT_WALL);
                pOutput.accept(ModBlocks.SMOOTH_WORLIT_BLOCK);
                pOutput.accept(ModBlocks.CHISELED_WORLIT_BLOCK);
                pOutput.accept(ModBlocks.WORLIT_BRICK_BLOCK);
                pOutput.accept(ModBlocks.WORLIT_BRICK_SLAB);
                pOutput.accept(ModBlocks.WORLIT_BRICK_STAIRS);
                pOutput.accept(ModBlocks.WORLIT_BRICK_WALL);
                // Unlike the other two groups, kriocyt has no polished, smooth or chiseled block
                // here.
                pOutput.accept(ModItems.KRIOCYT);
                pOutput.accept(ModBlocks.KRIOCYT_BLOCK);
                pOutput.accept(ModBlocks.KRIOCYT_SLAB);
                pOutput.accept(ModBlocks.KRIOCYT_STAIRS);
                pOutput.accept(ModBlocks.KRIOCYT_WALL);
                pOutput.accept(ModBlocks.KRIOCYT_BRICK_BLOCK);
                pOutput.accept(ModBlocks.KRIOCYT_BRICK_SLAB);
                pOutput.accept(ModBlocks.KRIOCYT_BRICK_STAIRS);
                pOutput.accept(ModBlocks.KRIOCYT_BRICK_WALL);
            }).build());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TAB.register(eventBus);
    }
}
