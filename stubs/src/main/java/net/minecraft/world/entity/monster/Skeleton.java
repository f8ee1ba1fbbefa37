// Stand-in for Minecraft's Skeleton: type, attributes and its bow, no AI.
package net.minecraft.world.entity.monster;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Skeleton extends Monster {
    public Skeleton(EntityType<? extends Skeleton> type, Level level) { super(type, level); }
    @Override public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData data) {
        // Minecraft may also enchant this bow by difficulty; here it stays plain.
        setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW)); // its default gear
        return super.finalizeSpawn(level, difficulty, spawnType, data);
    }
    public static AttributeSupplier.Builder createAttributes() { return createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.25); }
}
