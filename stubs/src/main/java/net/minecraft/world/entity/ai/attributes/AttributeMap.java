// Stand-in for Minecraft's AttributeMap: a living entity's attribute instances.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.core.Holder;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.baseValues.forEach((attribute, value) -> {
            AttributeInstance instance = new AttributeInstance(attribute, i -> { });
            instance.setBaseValue(value);
            instances.put(attribute.value(), instance);
        });
    }

    public AttributeInstance getInstance(Holder<Attribute> attribute) { return instances.get(attribute.value()); }
    public double getValue(Holder<Attribute> attribute) { return getInstance(attribute).getValue(); }
}
