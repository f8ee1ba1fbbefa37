// Stand-in for Minecraft's DirectionProperty: an EnumProperty over some directions.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.core.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, List<Direction> values) { super(name, Direction.class, values); }
    public static DirectionProperty create(String name, Predicate<Direction> filter) { return new DirectionProperty(name, Stream.of(Direction.values()).filter(filter).toList()); }
}
