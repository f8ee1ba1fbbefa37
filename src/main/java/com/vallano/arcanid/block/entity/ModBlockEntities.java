/*
 * Registers three block entity types in the "arcanid" namespace through one deferred register,
 * each tied to a single block from ModBlocks and built by the matching constructor. The suppliers
 * resolve only after register attaches the deferred register to the event bus and registration
 * runs, so calls such as JAR_BE.get() in block entity constructors must come later.
 */
package com.vallano.arcanid.block.entity;

import com.vallano.arcanid.block.ModBlocks;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "arcanid");

    /**
     * The block is fetched inside the lambda, so it is only resolved when the type is built during
     * registration.
     */
    public static final Supplier<BlockEntityType<JarBlockEntity>> JAR_BE = ModBlockEntities.BLOCK_ENTITIES
            .register("jar_be", () -> BlockEntityType.Builder.of(JarBlockEntity::new,
                    ModBlocks.JAR.get()
            ).build(null));

    public static final Supplier<BlockEntityType<CraftingAltarBlockEntity>> CRAFTING_ALTAR_BE = ModBlockEntities.BLOCK_ENTITIES
            .register("crafting_altar_be", () -> BlockEntityType.Builder.of(CraftingAltarBlockEntity::new,
                    ModBlocks.CRAFTING_ALTAR.get()
            ).build(null));

    public static final Supplier<BlockEntityType<SuspiciousSkullBlockEntity>> SUSPICIOUS_SKULL_BE = ModBlockEntities.BLOCK_ENTITIES
            .register("suspicious_skull_be", () -> BlockEntityType.Builder.of(SuspiciousSkullBlockEntity::new,
                    ModBlocks.SUSPICIOUS_SKULL.get()
            ).build(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
