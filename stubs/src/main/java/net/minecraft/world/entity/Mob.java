// Stand-in for Minecraft's Mob: goal selectors, a navigation and move/look/jump controls.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector(), targetSelector = new GoalSelector();
    protected LookControl lookControl = new LookControl(this);
    protected MoveControl moveControl = new MoveControl(this);
    protected JumpControl jumpControl = new JumpControl(this);
    protected PathNavigation navigation;
    private LivingEntity target;
    private boolean spawnCancelled;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        navigation = createNavigation(level);
        if (!level.isClientSide()) registerGoals();
    }

    protected void registerGoals() {}
    public static AttributeSupplier.Builder createMobAttributes() { return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0); }
    protected PathNavigation createNavigation(Level level) { return new GroundPathNavigation(this, level); }
    public PathNavigation getNavigation() { return navigation; }
    public MoveControl getMoveControl() { return moveControl; }
    public LookControl getLookControl() { return lookControl; }
    public JumpControl getJumpControl() { return jumpControl; }
    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    public int getMaxHeadXRot() { return 40; }
    public boolean isSpawnCancelled() { return spawnCancelled; }
    @Override public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    @Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public void setDropChance(EquipmentSlot slot, float chance) {} // worn equipment is never dropped here
    @Override public void setSpeed(float speed) { super.setSpeed(speed); setZza(speed); }
    /**
     * Only the attack damage attribute counts here, unlike Minecraft, which adds enchantment
     * damage, knockback and fire aspect.
     */
    public boolean doHurtTarget(Entity target) { return target.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)); }
    // sqrt(2.04) - 0.6 past the sides
    public boolean isWithinMeleeAttackRange(LivingEntity entity) { return getBoundingBox().inflate(0.8283, 0.0, 0.8283).intersects(entity.getBoundingBox()); }

    // Goals are re-evaluated every other tick; between, only every-tick goals tick.
    @Override
    protected final void serverAiStep() {
        boolean all = (level().getGameTime() + getId()) % 2 == 0 || tickCount <= 1;
        for (GoalSelector s : List.of(targetSelector, goalSelector)) if (all) s.tick(); else s.tickRunningGoals(false);
        // The look control is not ticked, unlike Minecraft; the stub LookControl turns the head
        // inside setLookAt.
        navigation.tick(); moveControl.tick(); jumpControl.tick();
    }

    public void lookAt(Entity entity, float maxYRotIncrease, float maxXRotIncrease) {
        // Pitch is never changed and maxXRotIncrease is ignored, unlike Minecraft.
        float yaw = (float) Math.toDegrees(Math.atan2(entity.getZ() - getZ(), entity.getX() - getX())) - 90.0F;
        setYRot(getYRot() + Mth.clamp(Mth.degreesDifference(getYRot(), yaw), -maxYRotIncrease, maxYRotIncrease));
    }

    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData data) {
        // No follow-range spawn bonus or left-handedness is rolled here, unlike Minecraft.
        spawnCancelled = NeoForge.EVENT_BUS.post(new FinalizeSpawnEvent(this, level)).isSpawnCancelled();
        return data;
    }
}
