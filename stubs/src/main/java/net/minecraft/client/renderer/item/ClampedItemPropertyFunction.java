// Stand-in for Minecraft's ClampedItemPropertyFunction (its ItemPropertyFunction base folded in): clamped to 0..1.
package net.minecraft.client.renderer.item;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface ClampedItemPropertyFunction {
    default float call(ItemStack s, ClientLevel level, LivingEntity e, int seed) { return net.minecraft.util.Mth.clamp(unclampedCall(s, level, e, seed), 0.0F, 1.0F); }
    float unclampedCall(ItemStack s, ClientLevel level, LivingEntity e, int seed);
}
