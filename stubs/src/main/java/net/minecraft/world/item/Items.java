// Stand-in for Minecraft's Items: the vanilla ones in use.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.*;

public class Items {
    public static final Item AIR = item("air", 64);
    public static final Item STONE = block("stone", Blocks.STONE);
    public static final Item GRANITE = block("granite", Blocks.GRANITE);
    public static final Item DIORITE = block("diorite", Blocks.DIORITE);
    public static final Item ANDESITE = block("andesite", Blocks.ANDESITE);
    public static final Item DEEPSLATE = block("deepslate", Blocks.DEEPSLATE);
    public static final Item REDSTONE_BLOCK = block("redstone_block", Blocks.REDSTONE_BLOCK);
    public static final Item CARVED_PUMPKIN = block("carved_pumpkin", Blocks.CARVED_PUMPKIN);
    public static final Item CANDLE = block("candle", Blocks.CANDLE);
    // The Etheris pattern names these by id.
    public static final Item TORCH = wall("torch", Blocks.TORCH, Blocks.WALL_TORCH);
    public static final Item SKELETON_SKULL = wall("skeleton_skull", Blocks.SKELETON_SKULL, Blocks.SKELETON_WALL_SKULL);
    public static final Item PLAYER_HEAD = wall("player_head", Blocks.PLAYER_HEAD, Blocks.PLAYER_WALL_HEAD);
    public static final Item BUCKET = item("bucket", 16);
    public static final Item WATER_BUCKET = item("water_bucket", 1);
    public static final Item LAVA_BUCKET = item("lava_bucket", 1);
    public static final Item MILK_BUCKET = item("milk_bucket", 1);
    public static final Item GOLD_INGOT = item("gold_ingot", 64);
    public static final Item LEATHER = item("leather", 64);
    public static final Item SPIDER_EYE = item("spider_eye", 64);
    public static final Item GLOWSTONE_DUST = item("glowstone_dust", 64);
    public static final Item QUARTZ = item("quartz", 64);
    public static final Item SLIME_SPAWN_EGG = item("slime_spawn_egg", 64);
    public static final Item IRON_PICKAXE = register("iron_pickaxe", new PickaxeItem(Tiers.IRON, new Item.Properties()));
    public static final Item BOW = register("bow", new ProjectileWeaponItem(new Item.Properties().durability(384)) {});

    private static Item item(String name, int stack) { return register(name, new Item(new Item.Properties().stacksTo(stack))); }
    private static Item block(String name, Block block) { return register(name, new BlockItem(block, new Item.Properties())); }
    private static Item wall(String name, Block block, Block wall) { return register(name, new StandingAndWallBlockItem(block, wall, new Item.Properties(), Direction.DOWN)); }
    private static Item register(String name, Item item) { return Registry.register(BuiltInRegistries.ITEM, name, item); }
}
