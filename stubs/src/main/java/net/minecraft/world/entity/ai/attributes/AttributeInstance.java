// Stand-in for Minecraft's AttributeInstance: a base value, no modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.function.Consumer;
import net.minecraft.core.Holder;

public class AttributeInstance {
    private double baseValue;
    public AttributeInstance(Holder<Attribute> attribute, Consumer<AttributeInstance> onDirty) { }
    public double getBaseValue() { return baseValue; }
    public void setBaseValue(double baseValue) { this.baseValue = baseValue; }
    /**
     * Returns the base value alone; Minecraft adds modifiers.
     */
    public double getValue() { return baseValue; }
}
