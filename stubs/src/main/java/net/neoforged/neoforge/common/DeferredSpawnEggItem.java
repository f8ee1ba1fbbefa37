// Stand-in for NeoForge's DeferredSpawnEggItem (SpawnEggItem folded in): a spawn egg with a lazy entity type.
package net.neoforged.neoforge.common;

import java.util.function.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;

public class DeferredSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;
    public DeferredSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int background, int highlight, Properties props) { super(props); this.type = type; }

    // The mob stands in front of the clicked face: on top of a block clicked from above.
    @Override public InteractionResult useOn(UseOnContext c) {
        if (!(c.getLevel() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        ItemStack stack = c.getItemInHand();
        if (type.get().spawn(level, stack, c.getPlayer(), c.getClickedPos().relative(c.getClickedFace()), MobSpawnType.SPAWN_EGG, false, false) != null) stack.consume(1, c.getPlayer());
        return InteractionResult.CONSUME;
    }
}
