package com.vallano.arcanid.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The wall variant of ExtinguishedTorchBlock. It keeps WallTorchBlock's FACING, which the altar
 * copies from the lit torch it replaces.
 */
public class ExtinguishedWallTorchBlock extends WallTorchBlock {

    public ExtinguishedWallTorchBlock(BlockBehaviour.Properties properties) {
        // The particle is never spawned, because animateTick below does nothing.
        super(ParticleTypes.SMOKE, properties);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // No flame and no smoke.
    }
}
