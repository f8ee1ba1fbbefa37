// Stand-in for Minecraft's Blocks: the vanilla blocks named by the mod and its tests.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.*;

public class Blocks {
    public static final Block AIR = register("air", new AirBlock(empty())),
            STONE = stone("stone"), GRANITE = stone("granite"), DIORITE = stone("diorite"), ANDESITE = stone("andesite"),
            DEEPSLATE = stone("deepslate"), REDSTONE_BLOCK = stone("redstone_block"),
            WATER = register("water", new LiquidBlock(Fluids.WATER, empty())), LAVA = register("lava", new LiquidBlock(Fluids.LAVA, empty())),
            CARVED_PUMPKIN = register("carved_pumpkin", new CarvedPumpkinBlock(Properties.of())),
            TORCH = register("torch", new TorchBlock(ParticleTypes.FLAME, Properties.of().noCollission())),
            WALL_TORCH = register("wall_torch", new WallTorchBlock(ParticleTypes.FLAME, Properties.of().noCollission().lootFrom(() -> Blocks.TORCH))),
            CANDLE = register("candle", new CandleBlock(Properties.of())),
            COMPOSTER = register("composter", new ComposterBlock(Properties.of())),
            SKELETON_SKULL = register("skeleton_skull", new SkullBlock(SkullBlock.Types.SKELETON, Properties.of())),
            SKELETON_WALL_SKULL = register("skeleton_wall_skull", new WallSkullBlock(SkullBlock.Types.SKELETON, Properties.of().lootFrom(() -> Blocks.SKELETON_SKULL))),
            PLAYER_HEAD = register("player_head", new SkullBlock(SkullBlock.Types.PLAYER, Properties.of())),
            PLAYER_WALL_HEAD = register("player_wall_head", new WallSkullBlock(SkullBlock.Types.PLAYER, Properties.of().lootFrom(() -> Blocks.PLAYER_HEAD)));
    static {
        // The vanilla tags the mod reads.
        MappedRegistry<Block> registry = (MappedRegistry<Block>) BuiltInRegistries.BLOCK;
        // Tags are filled in code here; the game reads them from data-pack files on reload.
        registry.addToTag(BlockTags.MINEABLE_WITH_PICKAXE, STONE, GRANITE, DIORITE, ANDESITE, DEEPSLATE, REDSTONE_BLOCK);
        registry.addToTag(BlockTags.CANDLES, CANDLE);
    }
    private static Block stone(String name) { return register(name, new Block(Properties.of().requiresCorrectToolForDrops())); }
    private static Properties empty() { return Properties.of().replaceable().noCollission().noLootTable(); }
    private static Block register(String name, Block block) { return Registry.register(BuiltInRegistries.BLOCK, name, block); }
}
