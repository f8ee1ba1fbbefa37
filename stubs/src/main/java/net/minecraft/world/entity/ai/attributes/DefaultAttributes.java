// Stand-in for Minecraft's DefaultAttributes: each type's attribute supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    /**
     * Only six types are listed here; Minecraft covers every vanilla living type.
     */
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.PLAYER, Player.createAttributes().build(), EntityType.ZOMBIE, Zombie.createAttributes().build(),
            EntityType.SKELETON, Skeleton.createAttributes().build(), EntityType.SPIDER, Spider.createAttributes().build(),
            EntityType.CAVE_SPIDER, CaveSpider.createAttributes().build(), EntityType.SLIME, Monster.createMonsterAttributes().build()));
    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) { return SUPPLIERS.get(type); }
    // stand-in only: for EntityAttributeCreationEvent.put.
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
}
