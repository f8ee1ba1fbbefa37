// Stand-in for Minecraft's PickaxeItem.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.*;

public class PickaxeItem extends Item {
    public PickaxeItem(Tier tier, Properties props) { super(props.durability(tier.getUses())); }

    // No mining levels here: a pickaxe harvests every block.
    @Override public boolean isCorrectToolForDrops(ItemStack s, BlockState state) { return true; }
}
