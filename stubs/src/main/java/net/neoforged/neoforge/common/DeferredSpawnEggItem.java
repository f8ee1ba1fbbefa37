// Stand-in for NeoForge's DeferredSpawnEggItem: a spawn egg with a lazy entity type.
package net.neoforged.neoforge.common;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;

// The game's SpawnEggItem in between is left out: nothing else here is a spawn egg.
public class DeferredSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public DeferredSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties props) { super(props); this.type = type; }

    @Override public InteractionResult useOn(UseOnContext ctx) {
        if (!(ctx.getLevel() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        ItemStack stack = ctx.getItemInHand();
        BlockPos pos = ctx.getClickedPos().relative(ctx.getClickedFace());
        if (type.get().spawn(level, stack, ctx.getPlayer(), pos, MobSpawnType.SPAWN_EGG, true, ctx.getClickedFace() == Direction.UP) != null) stack.consume(1, ctx.getPlayer());
        return InteractionResult.CONSUME;
    }
}
