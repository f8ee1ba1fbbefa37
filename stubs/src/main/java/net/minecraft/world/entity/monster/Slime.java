// Stand-in for Minecraft's Slime: only its type (no AI here).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Slime extends Mob implements Enemy {
    public Slime(EntityType<? extends Slime> entityType, Level level) { super(entityType, level); }
}
