/*
 * Game-bus handlers for three rules: waking up clears dimensional vision, Enderflies may not spawn
 * in the End until its dragon has been killed, and placing a carved pumpkin on a matching
 * four-block column turns the column into a sentry golem. Block placement routes into
 * checkSentryGolemSpawn. That method checks everything itself, so it can also be called directly
 * with any level and position.
 */
package com.vallano.arcanid.event;

import com.vallano.arcanid.effect.ModMobEffects;
import com.vallano.arcanid.entity.ModEntities;
import com.vallano.arcanid.entity.custom.EnderfliesEntity;
import com.vallano.arcanid.entity.custom.SentryGolemEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.dimension.end.EndDragonFight;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = "arcanid")
public class ModEvents {

    @SubscribeEvent
    public static void onPlayerWakeUp(PlayerWakeUpEvent event) {
        Player player = event.getEntity();
        // GOLDEN_BATAT applies this effect with duration -1, which means infinite, so waking up is
        // how it ends.
        if (player.hasEffect(ModMobEffects.DIMENSIONAL_VISION)) {
            player.removeEffect(ModMobEffects.DIMENSIONAL_VISION);
        }
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // getLevel returns a LevelAccessor, and only real Level instances are passed on. Every
        // placed block reaches the check, which rejects anything that is not a carved pumpkin.
        if (event.getLevel() instanceof Level level) {
            checkSentryGolemSpawn(level, event.getPos());
        }
    }

    @SubscribeEvent
    public static void onEnderFliesSpawn(FinalizeSpawnEvent event) {
        if (event.getEntity() instanceof EnderfliesEntity && event.getLevel() instanceof ServerLevel serverLevel) {
            if (serverLevel.dimension() == Level.END) {
                EndDragonFight fight = serverLevel.getDragonFight();
                // A null fight means the End has no dragon-fight data, and the spawn is allowed.
                // Before the first kill, hasPreviouslyKilledDragon is false, so every Enderflies
                // spawn there is cancelled.
                if (fight != null && !fight.hasPreviouslyKilledDragon()) {
                    event.setSpawnCancelled(true);
                }
            }
        }
    }

    public static void checkSentryGolemSpawn(Level level, BlockPos pos) {
        // Builds happen only on the server; the client sees the result through normal entity and
        // block syncing.
        if (level.isClientSide()) return;

        BlockState pumpkinState = level.getBlockState(pos);
        if (!pumpkinState.is(Blocks.CARVED_PUMPKIN)) return;

        // The pumpkin is the top of the column. For a pumpkin at (10,64,10), the redstone block is
        // at y 63 and the stones are at y 62 and 61.
        BlockPos posRedstone = pos.below();
        BlockPos posStone1 = posRedstone.below();
        BlockPos posStone2 = posStone1.below();

        if (!level.getBlockState(posRedstone).is(Blocks.REDSTONE_BLOCK)) return;

        BlockState stone1 = level.getBlockState(posStone1);
        BlockState stone2 = level.getBlockState(posStone2);

        String variant = null;
        // Both lower blocks must be the same type. Stone over diorite leaves variant null, and
        // nothing happens.
        if (stone1.is(Blocks.STONE) && stone2.is(Blocks.STONE)) {
            variant = "stone";
        } else if (stone1.is(Blocks.DIORITE) && stone2.is(Blocks.DIORITE)) {
            variant = "diorite";
        } else if (stone1.is(Blocks.GRANITE) && stone2.is(Blocks.GRANITE)) {
            variant = "granite";
        } else if (stone1.is(Blocks.ANDESITE) && stone2.is(Blocks.ANDESITE)) {
            variant = "andesite";
        } else if (stone1.is(Blocks.DEEPSLATE) && stone2.is(Blocks.DEEPSLATE)) {
            variant = "deepslate";
        }

        if (variant != null) {
            // The facing is read before the blocks are removed, because the pumpkin's state is
            // gone afterwards. A pumpkin facing NORTH gives toYRot 180, so the golem's yaw is 270.
            Direction facing = pumpkinState.getValue(BlockStateProperties.HORIZONTAL_FACING);
            float yRot = facing.toYRot() + 90.0f;

            // The whole column is cleared before the spawn so the golem does not appear inside its
            // own blocks. If create returns null, the blocks stay removed and nothing spawns.
            level.removeBlock(pos, false);
            level.removeBlock(posRedstone, false);
            level.removeBlock(posStone1, false);
            level.removeBlock(posStone2, false);

            SentryGolemEntity golem = ModEntities.SENTRY_GOLEM.get().create(level);
            if (golem != null) {
                // Centres the golem on the bottom stone's x and z at that block's floor, with
                // pitch 0.
                golem.moveTo(posStone2.getX() + 0.5, posStone2.getY(), posStone2.getZ() + 0.5, yRot, 0.0f);
                golem.setVariant(variant);
                level.addFreshEntity(golem);
            }
        }
    }
}
