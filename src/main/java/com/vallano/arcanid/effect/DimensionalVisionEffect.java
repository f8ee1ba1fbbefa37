package com.vallano.arcanid.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Overrides nothing, so it behaves exactly as a plain MobEffect.
 */
public class DimensionalVisionEffect extends MobEffect {
    // Just a simple constructor that sends the effect properties to the base game class
    public DimensionalVisionEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
