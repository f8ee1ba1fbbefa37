// Stand-in for Minecraft's BlockEntityRendererProvider (the mod's read no context).
package net.minecraft.client.renderer.blockentity;

public interface BlockEntityRendererProvider<T extends net.minecraft.world.level.block.entity.BlockEntity> {
    BlockEntityRenderer<T> create(Context context);
    class Context {}
}
