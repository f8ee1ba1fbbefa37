// Stand-in for Minecraft's DamageSources: makers of the damage sources used.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private static DamageSource source(ResourceKey<DamageType> key, Entity entity) { return new DamageSource(key, entity, entity); }
    public DamageSource fall() { return source(DamageTypes.FALL, null); }
    public DamageSource drown() { return source(DamageTypes.DROWN, null); }
    public DamageSource magic() { return source(DamageTypes.MAGIC, null); }
    public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob); }
    public DamageSource playerAttack(Player player) { return source(DamageTypes.PLAYER_ATTACK, player); }
}
