// Stand-in for Minecraft's AttributeMap: attribute instances.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.Holder;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();
    public AttributeMap(AttributeSupplier supplier) {
        supplier.baseValues.forEach((a, v) -> { AttributeInstance i = new AttributeInstance(a, x -> { }); i.setBaseValue(v); instances.put(a.value(), i); });
    }
    public AttributeInstance getInstance(Holder<Attribute> attribute) { return instances.get(attribute.value()); }
    /**
     * A missing attribute gives NullPointerException here; Minecraft throws
     * IllegalArgumentException.
     */
    public double getValue(Holder<Attribute> attribute) { return getInstance(attribute).getValue(); }
}
