// Stand-in for Minecraft's BlockStateProperties: the shared properties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.*;

/**
 * Holds only a few of the game's many shared properties.
 */
public class BlockStateProperties {
    public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.create("facing", d -> d.getAxis() != Direction.Axis.Y);
    public static final BooleanProperty WATERLOGGED = BooleanProperty.create("waterlogged"), LIT = BooleanProperty.create("lit");
    public static final EnumProperty<ChestType> CHEST_TYPE = EnumProperty.create("type", ChestType.class);
    public static final IntegerProperty ROTATION_16 = IntegerProperty.create("rotation", 0, 15), LEVEL_COMPOSTER = IntegerProperty.create("level", 0, 8),
            CANDLES = IntegerProperty.create("candles", 1, 4), POWER = IntegerProperty.create("power", 0, 15);
}
