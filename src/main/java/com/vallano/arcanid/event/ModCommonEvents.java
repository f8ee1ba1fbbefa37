/*
 * Server-side game-bus handlers for two pieces of equipment. Pilgrim's boots take one block off
 * each fall. Caesar's crown, checked every CHECK_INTERVAL ticks, looks for threats within
 * CROWN_RADIUS of the wearer, slows them, sets the crown's activated flag for rendering and shows
 * detection particles. A static set of player UUIDs records who was already active at the last
 * check, so particles burst when activation starts and then repeat every PARTICLE_INTERVAL ticks.
 * A further handler clears the altar GUI's recipe cache whenever the recipes are updated.
 */
package com.vallano.arcanid.event;

import com.vallano.arcanid.client.screen.AltarRecipeGuiHelper;
import com.vallano.arcanid.item.custom.CaesarsCrownItem;
import com.vallano.arcanid.item.custom.PilgrimsArmorItem;
import com.vallano.arcanid.particle.ModParticles;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RecipesUpdatedEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "arcanid", bus = EventBusSubscriber.Bus.GAME)
public class ModCommonEvents {

    private static final int CROWN_RADIUS = 10;
    private static final int SLOW_AMPLIFIER = 4;
    private static final int CHECK_INTERVAL = 20;
    private static final int PARTICLE_INTERVAL = 200;
    /**
     * UUIDs of players whose crown found a threat at the last check; shared by all players and
     * levels and kept only in memory.
     */
    private static final Set<UUID> activatedPlayers = new HashSet<>();

    @SubscribeEvent
    public static void onFall(LivingFallEvent event) {
        if (event.getEntity() instanceof Player player) {
            ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);

            if (!(boots.getItem() instanceof PilgrimsArmorItem)) return;

            // Takes one block off every fall and clamps at zero: a 3.5-block fall counts as 2.5,
            // and a 0.6-block fall counts as 0.
            float newDistance = event.getDistance() - 1.0f;
            if (newDistance < 0.0f) newDistance = 0.0f;

            event.setDistance(newDistance);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;
        // Runs once per 20 ticks per player, about once a second at normal tick rate, rather than
        // every tick.
        if (player.tickCount % CHECK_INTERVAL != 0) return;

        Level level = player.level();

        ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
        boolean wearingCrown = helmet.getItem() instanceof CaesarsCrownItem;

        // Accounts for crown being in inventory
        for (ItemStack stack : player.getInventory().items) {
            // Clears the flag on crowns in the main inventory so a crown taken off does not keep
            // its activated look; the worn helmet is set from the threat result below.
            if (stack.getItem() instanceof CaesarsCrownItem)
                CaesarsCrownItem.setActivated(stack, false);
        }

        // Without a crown on, the player leaves the active set, so the next activation counts as
        // new and triggers the particle burst.
        if (!wearingCrown) {
            activatedPlayers.remove(player.getUUID());
            return;
        }

        boolean threat = hasThreatNearby(player, level);
        boolean wasActive = activatedPlayers.contains(player.getUUID());

        CaesarsCrownItem.setActivated(helmet, threat);

        if (threat) {
            applySlowToThreats(player, level);

            // The first check that finds a threat gives an immediate burst; after that particles
            // repeat when tickCount is a multiple of 200, which also passes the 20-tick gate
            // above.
            if (!wasActive) {
                activatedPlayers.add(player.getUUID());
                spawnDetectionParticles(player, level);
            } else if (player.tickCount % PARTICLE_INTERVAL == 0)
                spawnDetectionParticles(player, level);
        } else
            activatedPlayers.remove(player.getUUID());
    }

    @SubscribeEvent
    public static void onRecipesUpdated(RecipesUpdatedEvent event) {
        // A recipe sync can change the altar recipes, so the GUI helper's cached list is dropped
        // and built again.
        AltarRecipeGuiHelper.clearCachedRecipes();
    }

    private static void spawnDetectionParticles(Player player, Level level) {
        // inflate grows the player's box by 10 blocks on every side, so the search area is a box,
        // not a sphere.
        List<LivingEntity> nearby = level.getEntitiesOfClass(LivingEntity.class,
                player.getBoundingBox().inflate(CROWN_RADIUS));

        ServerLevel serverLevel = (ServerLevel) level;

        for (LivingEntity entity : nearby) {
            if (entity == player) continue;

            // The threat test matches the one in hasThreatNearby and applySlowToThreats: hostile
            // mobs, or players holding something isWeapon accepts.
            boolean isThreat = (entity instanceof Mob mob && mob instanceof Enemy) ||
                               (entity instanceof Player p && isWeapon(p.getMainHandItem()));
            if (!isThreat) continue;

            // Rings each threat just outside its hitbox, 0.3 blocks above its head; a mob 0.6
            // blocks wide gets a ring of radius 0.6.
            float radius = entity.getBbWidth() / 2.0f + 0.3f;
            double baseHeight = entity.getY() + entity.getBbHeight() + 0.3;

            // Sixteen particles spaced 22.5° apart form the ring.
            for (int i = 0; i < 16; i++) {
                double angle = (Math.PI * 2 * i) / 16;
                double x = entity.getX() + Math.cos(angle) * radius;
                double z = entity.getZ() + Math.sin(angle) * radius;
                serverLevel.sendParticles(ModParticles.CROWN_DETECTION.get(), x, baseHeight, z, 1, 0, 0, 0, 0);
            }
        }
    }

    private static boolean hasThreatNearby(Player player, Level level) {
        List<LivingEntity> nearby = level.getEntitiesOfClass(LivingEntity.class,
                player.getBoundingBox().inflate(CROWN_RADIUS));

        for (LivingEntity entity : nearby) {
            if (entity == player) continue;
            // Returns at the first threat found, so the scan stops early when there is one.
            if (entity instanceof Mob mob && mob instanceof Enemy) return true;
            if (entity instanceof Player p && isWeapon(p.getMainHandItem())) return true;
        }

        return false;
    }

    private static void applySlowToThreats(Player player, Level level) {
        List<LivingEntity> nearby = level.getEntitiesOfClass(LivingEntity.class,
                player.getBoundingBox().inflate(CROWN_RADIUS));

        for (LivingEntity entity : nearby) {
            if (entity == player) continue;

            boolean isThreat = (entity instanceof Mob mob && mob instanceof Enemy) ||
                    (entity instanceof Player p && isWeapon(p.getMainHandItem()));
            if (isThreat)
                entity.addEffect(new MobEffectInstance(
                        MobEffects.MOVEMENT_SLOWDOWN, 30, SLOW_AMPLIFIER, false, false, false));
        }
    }

    private static boolean isWeapon(ItemStack stack) {
        // An empty hand is never a weapon.
        if (stack.isEmpty()) return false;
        Item item = stack.getItem();

        if (item instanceof ProjectileWeaponItem)
            return true;

        // Matches substrings of tag paths, so plural tag names such as "swords" or "axes" also
        // count.
        boolean hasWeaponTag = stack.getTags().anyMatch(tag -> {
            String path = tag.location().getPath();
            return path.contains("sword") || path.contains("axe") || path.contains("weapon")
                    || path.contains("scythe") || path.contains("spear")
                    || path.contains("gun") || path.contains("bow");
        });
        if (hasWeaponTag) return true;

        // The stack's own attribute component takes precedence; the item's defaults are used only
        // when the stack has none.
        ItemAttributeModifiers modifiers = stack.get(DataComponents.ATTRIBUTE_MODIFIERS);
        if (modifiers == null) modifiers = item.getDefaultAttributeModifiers();

        if (modifiers != null) {
            for (ItemAttributeModifiers.Entry entry : modifiers.modifiers()) {
                // Any positive attack-damage modifier makes the item a weapon, whichever slot or
                // operation the entry has.
                if (entry.attribute().is(Attributes.ATTACK_DAMAGE) && entry.modifier().amount() > 0.0)
                    return true;
            }
        }

        return false;
    }
}
