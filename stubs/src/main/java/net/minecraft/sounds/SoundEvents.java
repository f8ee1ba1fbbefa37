// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    /**
     * Ids here are the field name in lower case, such as minecraft:glass_break, while the game
     * registers dotted event names such as minecraft:block.glass.break.
     */
    public static final SoundEvent BEACON_ACTIVATE = register("beacon_activate"), BOOK_PAGE_TURN = register("book_page_turn"),
            COMPOSTER_FILL = register("composter_fill"), GLASS_BREAK = register("glass_break"), SKELETON_AMBIENT = register("skeleton_ambient"),
            SLIME_HURT = register("slime_hurt"), SLIME_JUMP = register("slime_jump"), SLIME_SQUISH = register("slime_squish"),
            SPIDER_AMBIENT = register("spider_ambient"), SPIDER_DEATH = register("spider_death"), SPIDER_HURT = register("spider_hurt"),
            SPIDER_STEP = register("spider_step"), TRIAL_SPAWNER_SPAWN_MOB = register("trial_spawner_spawn_mob"), WITHER_SHOOT = register("wither_shoot"),
            WITHER_SPAWN = register("wither_spawn"), ENDER_PEARL_THROW = register("ender_pearl_throw"), STONE_BREAK = register("stone_break"),
            STONE_HIT = register("stone_hit");
    public static final Holder.Reference<SoundEvent> GENERIC_EXPLODE = holder("generic_explode"), ARMOR_EQUIP_LEATHER = holder("armor_equip_leather"),
            ARMOR_EQUIP_GOLD = holder("armor_equip_gold");

    private static SoundEvent register(String name) { return holder(name).value(); }
    private static Holder.Reference<SoundEvent> holder(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }
}
