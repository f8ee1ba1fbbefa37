// Stand-in for Minecraft's Items: the vanilla ones in use.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.*;

public class Items {
    /**
     * The bow here is a plain ProjectileWeaponItem that neither draws nor shoots, unlike the
     * game's BowItem, and AIR is an ordinary item rather than the game's air block item.
     */
    public static final Item AIR = item("air", 64), STONE = block("stone", Blocks.STONE), GRANITE = block("granite", Blocks.GRANITE),
        DIORITE = block("diorite", Blocks.DIORITE), ANDESITE = block("andesite", Blocks.ANDESITE), DEEPSLATE = block("deepslate", Blocks.DEEPSLATE),
        REDSTONE_BLOCK = block("redstone_block", Blocks.REDSTONE_BLOCK), CARVED_PUMPKIN = block("carved_pumpkin", Blocks.CARVED_PUMPKIN), CANDLE = block("candle", Blocks.CANDLE),
        // The Etheris pattern names these by id.
        TORCH = wall("torch", Blocks.TORCH, Blocks.WALL_TORCH), SKELETON_SKULL = wall("skeleton_skull", Blocks.SKELETON_SKULL, Blocks.SKELETON_WALL_SKULL),
        PLAYER_HEAD = wall("player_head", Blocks.PLAYER_HEAD, Blocks.PLAYER_WALL_HEAD), BUCKET = item("bucket", 16), WATER_BUCKET = item("water_bucket", 1),
        LAVA_BUCKET = item("lava_bucket", 1), MILK_BUCKET = item("milk_bucket", 1), GOLD_INGOT = item("gold_ingot", 64), LEATHER = item("leather", 64),
        SPIDER_EYE = item("spider_eye", 64), GLOWSTONE_DUST = item("glowstone_dust", 64), QUARTZ = item("quartz", 64), SLIME_SPAWN_EGG = item("slime_spawn_egg", 64),
        IRON_PICKAXE = register("iron_pickaxe", new PickaxeItem(Tiers.IRON, new Item.Properties())),
        BOW = register("bow", new ProjectileWeaponItem(new Item.Properties()) {});

    private static Item item(String id, int max) { return register(id, new Item(new Item.Properties().stacksTo(max))); }
    private static Item block(String id, Block b) { return register(id, new BlockItem(b, new Item.Properties())); }
    private static Item wall(String id, Block b, Block wall) { return register(id, new StandingAndWallBlockItem(b, wall, new Item.Properties(), Direction.DOWN)); }
    private static Item register(String id, Item item) { return Registry.register(BuiltInRegistries.ITEM, id, item); }
}
