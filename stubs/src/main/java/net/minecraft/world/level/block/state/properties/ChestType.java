// Stand-in for Minecraft's ChestType: single, or one half of a pair.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.*;

public enum ChestType implements StringRepresentable {
    SINGLE, LEFT, RIGHT;
    @Override public String getSerializedName() { return name().toLowerCase(); }
}
