// Stand-in for Minecraft's TorchBlock: a standing torch (no flame particles here).
package net.minecraft.world.level.block;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class TorchBlock extends BaseTorchBlock {
    public TorchBlock(SimpleParticleType flameParticle, BlockBehaviour.Properties properties) { super(properties); }
}
