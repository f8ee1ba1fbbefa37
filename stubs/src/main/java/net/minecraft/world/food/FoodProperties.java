// Stand-in for Minecraft's FoodProperties.
package net.minecraft.world.food;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.world.effect.*;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat, float eatSeconds, List<FoodProperties.PossibleEffect> effects) {
    // Never saved (an item default only): no codec, so transient.
    public static final Codec<FoodProperties> DIRECT_CODEC = null;
    public int eatDurationTicks() { return (int) (eatSeconds * 20.0F); }
    public record PossibleEffect(Supplier<MobEffectInstance> effectSupplier, float probability) { public MobEffectInstance effect() { return effectSupplier.get(); } }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;
        private final List<PossibleEffect> effects = new ArrayList<>();
        public Builder nutrition(int n) { nutrition = n; return this; }
        public Builder saturationModifier(float m) { saturationModifier = m; return this; }
        public Builder alwaysEdible() { canAlwaysEat = true; return this; }
        public Builder effect(Supplier<MobEffectInstance> effect, float chance) { effects.add(new PossibleEffect(effect, chance)); return this; }
        /**
         * Eating always takes 1.6 seconds (32 ticks) here, while the game's builder also has a
         * fast option of 0.8 seconds.
         */
        public FoodProperties build() { return new FoodProperties(nutrition, nutrition * saturationModifier * 2.0F, canAlwaysEat, 1.6F, List.copyOf(effects)); }
    }
}
