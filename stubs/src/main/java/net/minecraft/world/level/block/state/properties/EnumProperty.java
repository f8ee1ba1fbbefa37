// Stand-in for Minecraft's EnumProperty: some constants of an enum.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import net.minecraft.util.*;

/**
 * Lacks the game's filtered overloads and duplicate-name check.
 */
public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    protected EnumProperty(String name, List<T> values) { super(name, values); }
    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, Class<T> clazz) { return new EnumProperty<>(name, List.of(clazz.getEnumConstants())); }
}
