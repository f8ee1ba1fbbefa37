// Stand-in for Minecraft's Player: profile, inventory, abilities, food, cooldowns and sleep.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private int foodLevel = 20; // FoodData's level alone: 20 is full, no saturation
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final GameProfile gameProfile;

    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        setUUID(gameProfile.getId());
        this.gameProfile = gameProfile;
        moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, yRot, 0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() { return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1); }
    public GameProfile getGameProfile() { return gameProfile; }
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public boolean isCreative() { return abilities.instabuild; }
    private boolean spectator;
    @Override public boolean isSpectator() { return spectator; }
    public void setSpectator(boolean spectator) { this.spectator = spectator; } // stand-in only
    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }
    @Override public boolean hasInfiniteMaterials() { return isCreative(); }
    /**
     * Minecraft also lets invulnerable players eat at any time; Abilities has no such field here.
     */
    public boolean canEat(boolean canAlwaysEat) { return canAlwaysEat || foodLevel < 20; }
    @Override public ItemStack eat(Level level, ItemStack food, FoodProperties properties) { foodLevel = Math.min(20, foodLevel + properties.nutrition()); return super.eat(level, food, properties); }
    /**
     * Only moves the player; Minecraft also sets the sleeping pose and sleeping position.
     */
    public void startSleeping(BlockPos pos) { setPos(pos.getX() + 0.5, pos.getY() + 0.6875, pos.getZ() + 0.5); }
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) { return spawnAtLocation(stack); } // not thrown: it lands at the feet
    public void stopSleepInBed(boolean wakeImmediately, boolean updateLevel) { NeoForge.EVENT_BUS.post(new PlayerWakeUpEvent(this, wakeImmediately, updateLevel)); }

    @Override
    public void tick() {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        super.tick();
        cooldowns.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    @Override
    public void aiStep() {
        inventory.tick();
        super.aiStep();
        if (level().isClientSide() || getHealth() <= 0.0F) return;
        // Minecraft also skips this touching for spectators.
        for (Entity e : level().getEntities(this, getBoundingBox().inflate(1.0, 0.5, 1.0), e -> !e.isRemoved())) e.playerTouch(this);
    }

    /**
     * Only base damage plus every main-hand modifier amount, whatever its operation; Minecraft
     * also applies attack cooldown scaling, critical hits, sweeps, knockback and enchantment
     * bonuses.
     */
    public void attack(Entity target) {
        double damage = getAttributeValue(Attributes.ATTACK_DAMAGE);
        for (var entry : getMainHandItem().getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers()) {
            if (entry.attribute().is(Attributes.ATTACK_DAMAGE)) damage += entry.modifier().amount();
        }
        target.hurt(damageSources().playerAttack(this), (float) damage);
    }

    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        InteractionResult result = entity.interact(this, hand);
        if (!result.consumesAction() && entity instanceof LivingEntity le) result = getItemInHand(hand).interactLivingEntity(this, le, hand);
        return result.consumesAction() ? result : InteractionResult.PASS;
    }

    // The main hand is the selected hotbar slot; the armor slots follow the hands, feet first.
    @Override public ItemStack getItemBySlot(EquipmentSlot slot) { return switch (slot) { case MAINHAND -> inventory.getSelected(); case OFFHAND -> inventory.offhand.get(0); default -> inventory.armor.get(slot.ordinal() - 2); }; }
    @Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) { switch (slot) { case MAINHAND -> inventory.items.set(inventory.selected, stack); case OFFHAND -> inventory.offhand.set(0, stack); default -> inventory.armor.set(slot.ordinal() - 2, stack); } }
}
