package com.vallano.arcanid.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A standing torch that burnt out in an altar ritual. It stays a TorchBlock so it places and
 * breaks like one, and the altar tells it apart from a lit torch by this class.
 */
public class ExtinguishedTorchBlock extends TorchBlock {

    public ExtinguishedTorchBlock(BlockBehaviour.Properties properties) {
        // The particle is never spawned, because animateTick below does nothing.
        super(ParticleTypes.SMOKE, properties);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // No flame and no smoke.
    }
}
