/*
 * Checks the loaded mod from outside: registry counts and ids in the launcher summary, that every
 * arcanid entity type can be created, that a type without attributes cannot, and the creative
 * tab's title and order. TestWorld's static block loads the mod once, so each test touches
 * TestWorld before it reads any registry.
 */
package com.vallano.arcanid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vallano.arcanid.item.ModCreativeModTabs;
import com.vallano.arcanid.item.ModItems;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** The launcher loads the mod with all its registers, and the creative tab. */
class LoadTest {

    @Test
    void launcherRegistersEverything() {
        // Called for its side effect: it triggers TestWorld's static load before the summary is
        // read. The returned level is not used.
        TestWorld.overworld();
        String summary = StandInLauncher.summary();
        // Each check matches a registry name with its count. Passing the summary as the message
        // prints the whole text when a check fails.
        assertTrue(summary.contains("minecraft:item (53)"), summary);
        assertTrue(summary.contains("minecraft:block (35)"), summary);
        assertTrue(summary.contains("minecraft:block_entity_type (3)"), summary);
        assertTrue(summary.contains("minecraft:entity_type (6)"), summary);
        assertTrue(summary.contains("minecraft:sound_event (8)"), summary);
        // For short registries the ids are listed too, and the match is exact, so their order
        // matters.
        assertTrue(summary.contains("minecraft:particle_type (2): arcanid:feather_particle, arcanid:crown_detection"), summary);
        assertTrue(summary.contains("minecraft:mob_effect (1): arcanid:dimensional_vision"), summary);
        assertTrue(summary.contains("minecraft:armor_material (2): arcanid:pilgrims, arcanid:caesars"), summary);
        assertTrue(summary.contains("minecraft:data_component_type (2): arcanid:stored_item, arcanid:compost_level"), summary);
        assertTrue(summary.contains("minecraft:recipe_type (1): arcanid:altar_crafting"), summary);
        assertTrue(summary.contains("minecraft:recipe_serializer (1): arcanid:altar_crafting"), summary);
        assertTrue(summary.contains("payloads: [arcanid:dash, arcanid:track_altar_recipe]"), summary);
        // Every mob of the mod got its attributes, so each can be created.
        for (ResourceLocation id : BuiltInRegistries.ENTITY_TYPE.keySet()) {
            // Only the mod's own types are checked; vanilla types are skipped.
            if (id.getNamespace().equals("arcanid")) {
                // A fresh floored overworld is built for every type.
                assertTrue(BuiltInRegistries.ENTITY_TYPE.get(id).create(TestWorld.overworld()) != null, id.toString());
            }
        }
    }

    @Test
    void mobWithoutAttributesCannotBeCreated() {
        // The type is built but never given attributes, so creating it must throw.
        EntityType<Zombie> unregistered = EntityType.Builder.of(Zombie::new, MobCategory.MONSTER).build("unregistered");
        var error = assertThrows(IllegalStateException.class, () -> unregistered.create(TestWorld.overworld()));
        assertTrue(error.getMessage().startsWith("No attributes registered"), error.getMessage());
    }

    @Test
    void creativeTabListsEntriesInCodeOrderUnderItsTitle() {
        var tab = ModCreativeModTabs.ARCANID_MAIN_TAB.get();
        assertEquals("Arcanid", tab.getDisplayName().getString());
        // Copied into a list so the index checks read one fixed snapshot.
        List<ItemStack> items = List.copyOf(tab.getDisplayItems());
        // 52 entries: ETHERIS first, ARCANID second and the brick wall at the last index, 51.
        assertEquals(52, items.size());
        assertEquals(ModItems.ETHERIS.get(), items.get(0).getItem());
        assertEquals(ModItems.ARCANID.get(), items.get(1).getItem());
        assertEquals("arcanid:kriocyt_brick_wall", BuiltInRegistries.ITEM.getKey(items.get(51).getItem()).toString());
    }
}
