/*
 * Checks that Caesar's crown, worn on the head, activates when a threat is within a few blocks,
 * slows that threat and shows the activation in particles, an item property, its armor texture and
 * its armor model. Each test instance gets its own overworld from TestWorld. The wearer helper
 * equips the crown by using it from the main hand, and the tests then read the stack from the head
 * slot. Particles are counted over everything the level has sent so far, so counts only grow
 * during a test.
 */
package com.vallano.arcanid.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vallano.arcanid.TestWorld;
import com.vallano.arcanid.client.model.CaesarsCrownModel;
import com.vallano.arcanid.item.custom.CaesarsCrownItem;
import com.vallano.arcanid.particle.ModParticles;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import org.junit.jupiter.api.Test;

/** Caesar's crown detects threats, slows them and shows it, also in its armor model. */
class CaesarsCrownTest {

    private final ServerLevel level = TestWorld.overworld();

    @Test
    void wornCrownActivatesOnNearbyMonsterAndSlowsIt() {
        // Added first, the zombie is ticked before the wearer, so its slowness is not yet ticked down.
        Zombie zombie = EntityType.ZOMBIE.create(level);
        zombie.moveTo(0.5, 1, 6.5, 0.0F, 0.0F);
        level.addFreshEntity(zombie);
        ServerPlayer wearer = wearer();
        ItemStack crown = wearer.getItemBySlot(EquipmentSlot.HEAD);

        // Within 20 ticks of a zombie 6 blocks away, the crown is activated and the zombie has
        // slowness amplifier 4 with 30 ticks left.
        TestWorld.tick(level, 20);
        assertTrue(CaesarsCrownItem.isActivated(crown));
        var slow = zombie.getEffect(MobEffects.MOVEMENT_SLOWDOWN);
        assertEquals(4, slow.getAmplifier());
        assertEquals(30, slow.getDuration());
        // Activation sends one burst of 16 detection particles.
        assertEquals(16, detectionParticles());
        var activated = ItemProperties.getProperty(crown, ResourceLocation.parse("arcanid:activated"));
        // The activated property reads 1.0 while the crown is active.
        assertEquals(1.0F, activated.call(crown, null, wearer, 0));
        assertEquals(CaesarsCrownItem.TEXTURE_ACTIVATED,
                crown.getItem().getArmorTexture(crown, wearer, EquipmentSlot.HEAD, null, false));
        // Passes a plain humanoid mesh of 64 by 32 as the default model, and the crown must
        // replace it with its own model whose gem part is visible.
        var vanilla = new HumanoidModel<>(
                LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 32).bakeRoot());
        var model = IClientItemExtensions.of(crown).getHumanoidArmorModel(wearer, crown, EquipmentSlot.HEAD, vanilla);
        assertTrue(model instanceof CaesarsCrownModel && model.head.getChild("gem").visible);
        // While the threat stays, particles come again only at the 200-tick mark.
        TestWorld.tick(level, 179);
        assertEquals(16, detectionParticles());
        // Tick 200 brings a second burst of 16, for 32 in total.
        TestWorld.tick(level, 1);
        assertEquals(32, detectionParticles());

        zombie.discard();
        // Twenty ticks after the threat is gone, the crown is no longer activated.
        TestWorld.tick(level, 20);
        assertFalse(CaesarsCrownItem.isActivated(crown));
    }

    @Test
    void playersCountAsThreatsOnlyWhileHoldingAWeapon() {
        // The other player stands 4 blocks east with empty hands, which does not activate the
        // crown.
        ServerPlayer other = TestWorld.player(level, 4.5, 1, 0.5);
        ServerPlayer wearer = wearer();
        ItemStack crown = wearer.getItemBySlot(EquipmentSlot.HEAD);

        TestWorld.tick(level, 20);
        assertFalse(CaesarsCrownItem.isActivated(crown));
        // A bow counts as a weapon.
        other.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BOW));
        TestWorld.tick(level, 20);
        assertTrue(CaesarsCrownItem.isActivated(crown));
        // So does the mod's headsman sword, and the armed player is slowed like a mob.
        other.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.HEADSMAN.get()));
        TestWorld.tick(level, 20);
        assertTrue(CaesarsCrownItem.isActivated(crown));
        assertTrue(other.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
    }

    @Test
    void headItemsThatAreNoCrownAreLeftUntagged() {
        ServerPlayer skullWearer = TestWorld.player(level, 0.5, 1, 0.5);
        skullWearer.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.SKELETON_SKULL));
        ServerPlayer bareHead = TestWorld.player(level, 2.5, 1, 0.5);

        TestWorld.tick(level, 60);
        // After 60 ticks neither a skull in the head slot nor an empty head slot has gained custom
        // data.
        assertNull(skullWearer.getItemBySlot(EquipmentSlot.HEAD).get(DataComponents.CUSTOM_DATA));
        assertNull(bareHead.getItemBySlot(EquipmentSlot.HEAD).get(DataComponents.CUSTOM_DATA));
    }

    /** A player who put the crown on with a right click. */
    private ServerPlayer wearer() {
        ServerPlayer player = TestWorld.player(level, 0.5, 1, 0.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CAESARS_CROWN.get()));
        // Using the crown from the main hand puts it in the head slot, which is where every test
        // reads it.
        player.getMainHandItem().use(level, player, InteractionHand.MAIN_HAND);
        return player;
    }

    private long detectionParticles() {
        // Counts only the crown's detection particles among everything the level has sent.
        return level.sentParticles.stream().filter(p -> p.type() == ModParticles.CROWN_DETECTION.get()).count();
    }
}
