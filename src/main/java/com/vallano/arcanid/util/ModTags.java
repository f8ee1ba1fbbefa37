/*
 * Declares an entity-type tag key whose members come from data-pack tag files, so the set can
 * change without code edits.
 */
package com.vallano.arcanid.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public class ModTags {
    public static final TagKey<EntityType<?>> CATCHABLE_IN_JAR =
            TagKey.create(Registries.ENTITY_TYPE,
                    ResourceLocation.fromNamespaceAndPath("arcanid", "catchable_in_jar"));
}
