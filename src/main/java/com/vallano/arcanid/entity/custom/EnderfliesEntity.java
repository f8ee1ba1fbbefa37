/*
 * Defines a passive Animal-based mob with four AI goals, two hearts of health and a slow walk.
 * isFood returns false for every stack and getBreedOffspring returns null, so feeding and breeding
 * never apply to it.
 */
package com.vallano.arcanid.entity.custom;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A harmless swarm of flies that drifts around. In the End it only spawns once the dragon has
 * been killed (ModEvents.onEnderFliesSpawn). It has no food item and no offspring.
 */
public class EnderfliesEntity extends Animal {

    public EnderfliesEntity(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerGoals() {
        // Priority 0 runs first, so in water it keeps afloat before any strolling or looking.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // The 1.0 modifier multiplies the 0.2 movement speed attribute, leaving it unchanged.
        this.goalSelector.addGoal(1, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        // Looks at players within 6 blocks.
        this.goalSelector.addGoal(2, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the standard mob attributes and overrides health to 4, which is two hearts.
        return Animal.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 4.0)
                .add(Attributes.MOVEMENT_SPEED, 0.2);
    }

    @Override
    public boolean isFood(ItemStack pStack) {
        // No stack counts as food, so feeding can never put it into love mode.
        return false;
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // No child is ever produced.
        return null;
    }
}
