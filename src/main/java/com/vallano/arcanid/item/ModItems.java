/*
 * Declares the mod's items through one deferred items register that register(eventBus) attaches to
 * the mod bus. Each item is made by a supplier that only runs when the item registry fires. That
 * is why holders from ModBlocks, ModEntities and ModArmorMaterials are only read inside those
 * lambdas. ModCreativeModTabs lists these holders.
 */
package com.vallano.arcanid.item;

import com.vallano.arcanid.block.ModBlocks;
import com.vallano.arcanid.effect.ModMobEffects;
import com.vallano.arcanid.entity.ModEntities;
import com.vallano.arcanid.item.custom.CaesarsCrownItem;
import com.vallano.arcanid.item.custom.CompostPouchItem;
import com.vallano.arcanid.item.custom.HeadsmanSwordItem;
import com.vallano.arcanid.item.custom.PilgrimsArmorItem;
import com.vallano.arcanid.item.custom.SwapearlItem;

import net.minecraft.core.Direction;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("arcanid");

    /**
     * Plain ingredient items with default properties, so they stack to 64 and have no behaviour of
     * their own.
     */
    public static final DeferredItem<Item> LID = ITEMS.register("lid",
            () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> EDRAFIT = ITEMS.register("edrafit",
            () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> WORLIT = ITEMS.register("worlit",
            () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> KRIOCYT = ITEMS.register("kriocyt",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> ARCANID = ITEMS.register("arcanid",
            () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> ETHERIS = ITEMS.register("etheris",
            () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> LAUREL_TWIG = ITEMS.register("laurel_twig",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> PICASSO_CARAPACE = ITEMS.register("picasso_carapace",
            () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> PICASSO_POWDER = ITEMS.register("picasso_powder",
            () -> new Item(new Item.Properties()));

    /**
     * Saturation is nutrition times modifier times 2, so 4 × 1.2 × 2 = 9.6. The effect has
     * duration -1, which is infinite, and chance 1.0, so it always applies until ModEvents removes
     * it on wake-up. alwaysEdible lets the item be eaten on a full hunger bar.
     */
    public static final DeferredItem<Item> GOLDEN_BATAT = ITEMS.register("golden_batat",
            () -> new Item(new Item.Properties()
                    .food(new FoodProperties.Builder()
                            .nutrition(4)
                            .saturationModifier(1.2f)
                            .effect(() -> new MobEffectInstance(ModMobEffects.DIMENSIONAL_VISION, -1), 1.0f)
                            .alwaysEdible()
                            .build())));

    // Spawn Eggs
    public static final DeferredItem<Item> CARAPACE_USURPER_SPAWN_EGG = ITEMS.register("carapace_usurper_spawn_egg",
            () -> new DeferredSpawnEggItem(ModEntities.CARAPACE_USURPER, 16579058, 11246196, new Item.Properties()));

    /**
     * DeferredSpawnEggItem takes the entity holder, not its value, so the entity type need not
     * exist yet when the item is built. The two ints are the base and spot colours packed as RGB.
     */
    public static final DeferredItem<Item> ENDER_FLIES_SPAWN_EGG = ITEMS.register("ender_flies_spawn_egg",
            () -> new DeferredSpawnEggItem(ModEntities.ENDERFLIES, 16775366, 16755967, new Item.Properties()));

    public static final DeferredItem<Item> PICASSO_BUG_SPAWN_EGG = ITEMS.register("picasso_bug_spawn_egg",
            () -> new DeferredSpawnEggItem(ModEntities.PICASSO_BUG, 14734532, 2142141, new Item.Properties()));

    public static final DeferredItem<Item> SWARM_CUBE_SPAWN_EGG = ITEMS.register("swarm_cube_spawn_egg",
            () -> new DeferredSpawnEggItem(ModEntities.SWARM_CUBE, 428543, 6863103, new Item.Properties()));

    public static final DeferredItem<Item> SENTRY_GOLEM_SPAWN_EGG = ITEMS.register("sentry_golem_spawn_egg",
            () -> new DeferredSpawnEggItem(ModEntities.SENTRY_GOLEM, 11184810, 13961738, new Item.Properties()));

    /**
     * stacksTo(1) limits the pouch to one per slot.
     */
    public static final DeferredItem<Item> COMPOST_POUCH = ITEMS.register("compost_pouch",
            () -> new CompostPouchItem(new Item.Properties().stacksTo(1)));

    /**
     * The block holders are resolved with get() inside the supplier, after blocks are registered.
     * Direction.DOWN makes the item place the standing torch when aimed at a floor and the wall
     * torch otherwise, as vanilla torches do.
     */
    public static final DeferredItem<Item> EXTINGUISHED_TORCH = ITEMS.register("extinguished_torch",
            () -> new StandingAndWallBlockItem(ModBlocks.EXTINGUISHED_TORCH.get(),
                    ModBlocks.EXTINGUISHED_WALL_TORCH.get(), new Item.Properties(), Direction.DOWN));

    /**
     * SwordItem.createAttributes adds 9 to netherite's bonus of 4, and with the base 1 that gives
     * 14 attack damage. Attack speed is 4 − 3.2 = 0.8. fireResistant stops the dropped item from
     * burning in fire or lava.
     */
    public static final DeferredItem<Item> HEADSMAN = ITEMS.register("headsman",
            () -> new HeadsmanSwordItem(Tiers.NETHERITE,
                    new Item.Properties().attributes(SwordItem.createAttributes(Tiers.NETHERITE, 9, -3.2f)).fireResistant()));

    /**
     * Built from the material holder; defense applies only to boots, since PILGRIMS gives no other
     * slot any defense.
     */
    public static final DeferredItem<Item> PILGRIMS_BOOTS = ITEMS.register("pilgrims_boots",
            () -> new PilgrimsArmorItem(ModArmorMaterials.PILGRIMS, new Item.Properties().stacksTo(1)));

    public static final DeferredItem<Item> CAESARS_CROWN = ITEMS.register("caesars_crown",
            () -> new CaesarsCrownItem(ModArmorMaterials.CAESARS, new Item.Properties().stacksTo(1)));

    /**
     * Stacks to 16, like vanilla ender pearls.
     */
    public static final DeferredItem<Item> SWAPEARL = ITEMS.register("swapearl",
            () -> new SwapearlItem(new Item.Properties().stacksTo(16)));

    /**
     * Must be given the mod event bus; the holders above only resolve once this register has
     * fired.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
