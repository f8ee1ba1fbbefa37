/*
 * Declares the mod's particle types in a deferred register under the arcanid namespace. The
 * holders resolve only after register has attached that register to an event bus.
 */
package com.vallano.arcanid.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "arcanid");

    /**
     * The false argument is SimpleParticleType's overrideLimiter flag, so these particles obey the
     * normal particle limit.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> FEATHER_PARTICLE =
            PARTICLE_TYPES.register("feather_particle", () -> new SimpleParticleType(false));

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> CROWN_DETECTION =
            PARTICLE_TYPES.register("crown_detection", () -> new SimpleParticleType(false));

    /**
     * Must be called with the mod event bus during setup; until then FEATHER_PARTICLE and
     * CROWN_DETECTION cannot be read.
     */
    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
