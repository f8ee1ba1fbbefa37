/*
 * Checks that a thrown swapearl trades places between its thrower and the living entities at its
 * impact. Each test uses the item from the main hand of a player at the origin, ticks until the
 * projectile is removed, and then compares positions.
 */
package com.vallano.arcanid.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vallano.arcanid.TestWorld;
import com.vallano.arcanid.entity.projectile.SwapearlProjectileEntity;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** The thrown swapearl swaps its thrower with the living entities around the impact. */
class SwapearlTest {

    private final ServerLevel level = TestWorld.overworld();
    private final ServerPlayer player = TestWorld.player(level, 0.5, 1, 0.5);

    @Test
    void pearlSwapsThrowerWithThreeMobs() {
        // The three zombies stand side by side 5 blocks ahead along +Z, one block apart.
        List<Zombie> mobs = List.of(zombie(-0.5, 5.5), zombie(0.5, 5.5), zombie(1.5, 5.5));
        // The stack of two shows that a single throw uses up exactly one pearl.
        ItemStack pearls = new ItemStack(ModItems.SWAPEARL.get(), 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, pearls);

        pearls.use(level, player, InteractionHand.MAIN_HAND);
        flyUntilGone();

        // The throw consumes one pearl and puts the item on cooldown.
        assertEquals(1, pearls.getCount());
        assertTrue(player.getCooldowns().isOnCooldown(pearls.getItem()));
        for (Zombie mob : mobs) {
            // All three mobs end up exactly where the thrower stood.
            assertEquals(new Vec3(0.5, 1, 0.5), mob.position());
        }
        // The pearl hit the middle mob's box, so the thrower stands in the air just before it (the
        // throw's inaccuracy moves the point a little).
        assertTrue(player.position().distanceToSqr(0.5, 2.5, 4.9) < 0.04, player.position().toString());
    }

    @Test
    void emptyImpactMovesNobody() {
        Zombie far = zombie(0.5, 10.5);
        // Pitch 60 aims steeply down, so the pearl lands well short of the zombie 10 blocks away.
        player.setXRot(60.0F);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SWAPEARL.get()));

        player.getMainHandItem().use(level, player, InteractionHand.MAIN_HAND);
        flyUntilGone();

        assertEquals(new Vec3(0.5, 1, 0.5), player.position());
        assertEquals(new Vec3(0.5, 1, 10.5), far.position());
    }

    private void flyUntilGone() {
        // orElseThrow fails the test if no pearl was spawned. The loop then allows at most 40
        // ticks for the pearl to be removed.
        Entity pearl = level.getAllEntities().stream().filter(e -> e instanceof SwapearlProjectileEntity)
                .findFirst().orElseThrow();
        for (int i = 0; i < 40 && !pearl.isRemoved(); i++) {
            TestWorld.tick(level, 1);
        }
        assertTrue(pearl.isRemoved());
    }

    private Zombie zombie(double x, double z) {
        Zombie zombie = EntityType.ZOMBIE.create(level);
        zombie.moveTo(x, 1, z, 0.0F, 0.0F);
        level.addFreshEntity(zombie);
        return zombie;
    }
}
