// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod and the stand-in name.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent BEACON_ACTIVATE = register("beacon_activate");
    public static final SoundEvent BOOK_PAGE_TURN = register("book_page_turn");
    public static final SoundEvent COMPOSTER_FILL = register("composter_fill");
    public static final SoundEvent GLASS_BREAK = register("glass_break");
    public static final SoundEvent SKELETON_AMBIENT = register("skeleton_ambient");
    public static final SoundEvent SLIME_HURT = register("slime_hurt");
    public static final SoundEvent SLIME_JUMP = register("slime_jump");
    public static final SoundEvent SLIME_SQUISH = register("slime_squish");
    public static final SoundEvent SPIDER_AMBIENT = register("spider_ambient");
    public static final SoundEvent SPIDER_DEATH = register("spider_death");
    public static final SoundEvent SPIDER_HURT = register("spider_hurt");
    public static final SoundEvent SPIDER_STEP = register("spider_step");
    public static final SoundEvent TRIAL_SPAWNER_SPAWN_MOB = register("trial_spawner_spawn_mob");
    public static final SoundEvent WITHER_SHOOT = register("wither_shoot");
    public static final SoundEvent WITHER_SPAWN = register("wither_spawn");
    public static final SoundEvent ENDER_PEARL_THROW = register("ender_pearl_throw");
    public static final SoundEvent STONE_BREAK = register("stone_break");
    public static final SoundEvent STONE_HIT = register("stone_hit");
    // Held as registry holders, as in the game.
    public static final Holder.Reference<SoundEvent> GENERIC_EXPLODE = registerForHolder("generic_explode");
    public static final Holder.Reference<SoundEvent> ARMOR_EQUIP_LEATHER = registerForHolder("armor_equip_leather");
    public static final Holder.Reference<SoundEvent> ARMOR_EQUIP_GOLD = registerForHolder("armor_equip_gold");

    private static SoundEvent register(String name) { return registerForHolder(name).value(); }
    private static Holder.Reference<SoundEvent> registerForHolder(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }
}
