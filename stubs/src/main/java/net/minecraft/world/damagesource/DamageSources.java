// Stand-in for Minecraft's DamageSources: the damage sources used.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * Builds a new DamageSource on each call, where the game hands back one stored instance for
     * fall, drown and magic.
     */
    private static DamageSource source(String type, Entity entity) { return new DamageSource(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(type)), entity, entity); }
    public DamageSource fall() { return source("fall", null); }
    public DamageSource drown() { return source("drown", null); }
    public DamageSource magic() { return source("magic", null); }
    public DamageSource mobAttack(LivingEntity mob) { return source("mob_attack", mob); }
    public DamageSource playerAttack(Player player) { return source("player_attack", player); }
}
