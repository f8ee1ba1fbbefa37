// Stand-in for Minecraft's ClampedItemPropertyFunction (its base folded in).
package net.minecraft.client.renderer.item;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface ClampedItemPropertyFunction {
    default float call(ItemStack s, ClientLevel level, LivingEntity e, int seed) { return net.minecraft.util.Mth.clamp(unclampedCall(s, level, e, seed), 0, 1); }
    float unclampedCall(ItemStack s, ClientLevel level, LivingEntity e, int seed);
}
