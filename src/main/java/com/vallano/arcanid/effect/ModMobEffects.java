/*
 * Registers the mod's status effects in the arcanid namespace through a deferred register, so each
 * effect exists only after register is given the mod event bus; DIMENSIONAL_VISION is a beneficial
 * DimensionalVisionEffect.
 */
package com.vallano.arcanid.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMobEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = 
        DeferredRegister.create(Registries.MOB_EFFECT, "arcanid");

    // --- EFFECT DEFINITIONS ---

    public static final Holder<MobEffect> DIMENSIONAL_VISION = EFFECTS.register("dimensional_vision", 
        () -> new DimensionalVisionEffect(
            MobEffectCategory.BENEFICIAL, 
            0xD8074E
        )
    );

    /**
     * Must run once during mod setup, before the registry events fire.
     */
    public static void register(IEventBus eventBus) {
        EFFECTS.register(eventBus);
    }
}
