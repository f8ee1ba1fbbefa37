/*
 * Declares the mod's entity types in one deferred register under the arcanid namespace, each with
 * a hitbox size, a spawn category and, where set, tracking settings. Each field is a lazy handle
 * that resolves only after register attaches the register to the mod event bus, so the types must
 * not be fetched before registration has run. Every build id repeats its register name.
 */
package com.vallano.arcanid.entity;

import com.vallano.arcanid.entity.custom.CarapaceUsurperEntity;
import com.vallano.arcanid.entity.custom.EnderfliesEntity;
import com.vallano.arcanid.entity.custom.PicassoBugEntity;
import com.vallano.arcanid.entity.custom.SentryGolemEntity;
import com.vallano.arcanid.entity.custom.SwarmCubeEntity;
import com.vallano.arcanid.entity.projectile.SwapearlProjectileEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "arcanid");

    /**
     * Typed as a plain Supplier, so callers get the EntityType through get() but cannot use this
     * field as a registry holder.
     */
    public static final Supplier<EntityType<EnderfliesEntity>> ENDERFLIES = ENTITY_TYPES.register("ender_flies", 
            () -> EntityType.Builder.of(EnderfliesEntity::new, MobCategory.CREATURE)
                    .sized(1.0f, 1.0f) // Width and height of the entity's hitbox
                    .build("ender_flies"));

    /**
     * A 0.6 by 0.5 hitbox; canSpawnFarFromPlayer flags this creature type as spawnable beyond the
     * usual distance from players.
     */
    public static final Supplier<EntityType<PicassoBugEntity>> PICASSO_BUG = ENTITY_TYPES.register("picasso_bug", 
        () -> EntityType.Builder.of(PicassoBugEntity::new, MobCategory.CREATURE)
                .sized(0.6f, 0.5f)
                .canSpawnFarFromPlayer()
                .build("picasso_bug"));

    public static final Supplier<EntityType<CarapaceUsurperEntity>> CARAPACE_USURPER = ENTITY_TYPES.register("carapace_usurper", 
            () -> EntityType.Builder.of(CarapaceUsurperEntity::new, MobCategory.MONSTER)
                    .sized(1.0f, 1.0f) // Width and height of the entity's hitbox
                    .build("carapace_usurper"));

    /**
     * A quarter-block cube; clientTrackingRange is counted in chunks, and an updateInterval of 10
     * sends position updates to clients every 10 ticks. The explicit type argument on the builder
     * fixes the generic for the constructor reference.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SwapearlProjectileEntity>> SWAPEARL_PROJECTILE = ENTITY_TYPES.register("swapearl_projectile", 
        () -> EntityType.Builder.<SwapearlProjectileEntity>of(SwapearlProjectileEntity::new, MobCategory.MISC)
            .sized(0.25f, 0.25f)
            .clientTrackingRange(4)
            .updateInterval(10)
            .build("swapearl_projectile"));

    /**
     * A 3 by 3 hitbox, so it needs an opening 3 blocks wide and 3 blocks tall to pass through.
     */
    public static final net.neoforged.neoforge.registries.DeferredHolder<EntityType<?>, EntityType<SwarmCubeEntity>> SWARM_CUBE = 
        ENTITY_TYPES.register("swarm_cube", 
            () -> EntityType.Builder.of(SwarmCubeEntity::new, MobCategory.MONSTER)
                .sized(3.0f, 3.0f)
                .build("swarm_cube"));

    /**
     * MISC keeps the golem out of the MONSTER and CREATURE categories; its 0.75 by 2.5 hitbox is
     * tall and narrow.
     */
    public static final net.neoforged.neoforge.registries.DeferredHolder<EntityType<?>, EntityType<SentryGolemEntity>> SENTRY_GOLEM = ENTITY_TYPES.register("sentry_golem",
        () -> EntityType.Builder.of(SentryGolemEntity::new, MobCategory.MISC)
                .sized(0.75f, 2.5f)
                .build("sentry_golem"));

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
