// Stand-in for Minecraft's ItemLike: items and blocks.
package net.minecraft.world.level;

import net.minecraft.world.item.*;

public interface ItemLike {
    Item asItem();
}
