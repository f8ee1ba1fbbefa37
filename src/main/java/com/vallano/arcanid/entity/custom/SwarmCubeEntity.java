/*
 * A hostile hopping cube that carries a mob spawner: while the spawner is intact it keeps its
 * distance from the nearest player and, in low light, releases mobs of one of four vanilla types
 * around itself. Once its health falls to 10 or below it loses the spawner, speeds up and turns to
 * melee. The synced FLEEING flag is shared state: the water, light and tactical goals set and
 * clear it, tick() forces it on in water, and it both lengthens jumps and drives the flee
 * animation values. Goals move the cube only by setting a heading and a speed on the custom
 * MoveControl, directly or through steerTowards, and that control turns the request into timed
 * hops.
 */
package com.vallano.arcanid.entity.custom;

import java.util.EnumSet;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class SwarmCubeEntity extends Monster {
    /**
     * Starts true. In play only breakSpawner clears it, but loading save data restores whatever
     * value was stored.
     */
    private static final EntityDataAccessor<Boolean> SPAWNER_INTACT =
            SynchedEntityData.defineId(SwarmCubeEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * An entity type id string that tickSpawner resolves with EntityType.byString; an id that does
     * not resolve makes every spawn attempt do nothing.
     */
    private static final EntityDataAccessor<String> INNER_MOB_TYPE =
            SynchedEntityData.defineId(SwarmCubeEntity.class, EntityDataSerializers.STRING);
    /**
     * Synced so both sides see it: jumpFromGround reads it for jump strength, and tick() eases
     * fleeAnimationState toward it.
     */
    private static final EntityDataAccessor<Boolean> FLEEING =
            SynchedEntityData.defineId(SwarmCubeEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * finalizeSpawn picks one entry uniformly, so each type has a 1 in 4 chance.
     */
    private static final List<String> SPAWNABLE_MOBS = List.of(
            "minecraft:zombie", "minecraft:skeleton", "minecraft:spider", "minecraft:cave_spider"
    );

    // Tactical ranged combat constants
    private static final double MIN_PLAYER_RANGE_SQ = 64.0;   // 8 blocks squared
    /**
     * Together with MIN_PLAYER_RANGE_SQ this gives a band of 8 to 24 blocks. Inside it the
     * tactical goal strafes; closer than 8 it flees, and beyond 24 it approaches.
     */
    private static final double MAX_PLAYER_RANGE_SQ = 576.0;  // 24 blocks squared
    private static final int PANIC_LIGHT = 7;                  // flee light when raw brightness > this
    /**
     * Light of 6 or 7 neither triggers flight nor counts as a dark spot, so the light goal never
     * picks such a spot as a destination.
     */
    private static final int SAFE_LIGHT = 5;                   // dark spots have raw brightness <= this

    /**
     * Counts down only on server ticks where the spawner is intact and the light is at most
     * PANIC_LIGHT, so the first spawn comes after 100 such ticks.
     */
    private int spawnTimer = 100;

    /**
     * Set to 1.0 on takeoff or -0.5 on landing and then multiplied by 0.6 in the same tick, so
     * takeoff gives 0.6, then 0.36, then 0.216, fading toward zero.
     */
    public float targetSquish;
    public float squish;
    public float oSquish;
    /**
     * Moves 15% of the remaining gap toward 1 while fleeing, or toward 0 otherwise. Starting from
     * 0, it reads 0.15 and then 0.2775. oFleeAnimationState keeps the previous tick's value.
     */
    public float fleeAnimationState;
    public float oFleeAnimationState;
    /**
     * The previous tick's ground state, used to detect the tick on which the cube lands or takes
     * off.
     */
    private boolean wasOnGround;
    /**
     * Starts at 0, so the first tick in water already deals damage (0 is decremented to -1). It is
     * not reset when the cube leaves water, so a later dip resumes from whatever count is left.
     */
    private int waterDmgTimer = 0;
    /**
     * With WATER_DAMAGE_AMOUNT this deals 3 health every 20 ticks spent in water.
     */
    private static final int WATER_DAMAGE_INTERVAL = 20;
    private static final float WATER_DAMAGE_AMOUNT = 3.0f;

    public SwarmCubeEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        // Replaces the default control. steerTowards and every goal check for this class and do
        // nothing without it.
        this.moveControl = new SwarmCubeMoveControl(this);
    }

    /**
     * The base speed of 0.30 is raised to 0.42 in breakSpawner.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.MOVEMENT_SPEED, 0.30)
                .add(Attributes.ATTACK_DAMAGE, 6.0)
                // Resists most knockback
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.6);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(SPAWNER_INTACT, true);
        // This default stays in place until finalizeSpawn or loaded save data overwrites it.
        builder.define(INNER_MOB_TYPE, "minecraft:zombie");
        builder.define(FLEEING, false);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                        MobSpawnType reason, SpawnGroupData spawnData) {
        // nextInt(size) returns 0 to 3, an index into the four ids.
        String mob = SPAWNABLE_MOBS.get(random.nextInt(SPAWNABLE_MOBS.size()));
        getEntityData().set(INNER_MOB_TYPE, mob);
        return super.finalizeSpawn(level, difficulty, reason, spawnData);
    }

    @Override
    protected void registerGoals() {
        // A lower number means higher priority. Goals whose MOVE or LOOK flags overlap exclude
        // each other, so a flee goal running blocks wander and keep-jumping.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Water flight
        this.goalSelector.addGoal(1, new SwarmCubeFleeWaterGoal(this));
        // Light flight — marks FLEEING state
        this.goalSelector.addGoal(2, new SwarmCubeFleeLightGoal(this));
        // Tactical ranged: flee/approach player at safe distance while spawner is intact
        this.goalSelector.addGoal(3, new SwarmCubeTacticalRangeGoal(this));
        // Melee attack: only fires when spawner is broken (goal self-gates)
        this.goalSelector.addGoal(4, new SwarmCubeAttackGoal(this));
        // Idle wander
        this.goalSelector.addGoal(5, new SwarmCubeRandomDirectionGoal(this));
        // While it holds MOVE, this goal re-requests movement every tick. The move control
        // consumes each request, so without it the cube would stand still during attack or wander,
        // which only set a heading.
        this.goalSelector.addGoal(6, new SwarmCubeKeepOnJumpingGoal(this));
        // The target this sets is what enables the attack goal and disables the wander goal.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    // --- NBT ---

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        // FLEEING is not saved; the goals work it out again after loading.
        compound.putBoolean("SpawnerIntact", isSpawnerIntact());
        compound.putString("InnerMobType", getInnerMobType());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // Tags without a key keep the defaults from defineSynchedData.
        if (compound.contains("SpawnerIntact")) {
            getEntityData().set(SPAWNER_INTACT, compound.getBoolean("SpawnerIntact"));
        }
        if (compound.contains("InnerMobType")) {
            getEntityData().set(INNER_MOB_TYPE, compound.getString("InnerMobType"));
        }
    }

    // --- Accessors ---

    public boolean isSpawnerIntact() {
        return getEntityData().get(SPAWNER_INTACT);
    }

    public String getInnerMobType() {
        return getEntityData().get(INNER_MOB_TYPE);
    }

    public boolean isFleeing() {
        return getEntityData().get(FLEEING);
    }

    public void setFleeing(boolean fleeing) {
        getEntityData().set(FLEEING, fleeing);
    }

    public int getJumpDelay() {
        // Returns 40 to 79 ticks. An aggressive heading divides this by 3, giving 13 to 26 ticks.
        return random.nextInt(40) + 40;
    }

    @Override
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        // Returning false means the cube takes no fall damage from any height.
        return false;
    }

    @Override
    public void jumpFromGround() {
        super.jumpFromGround();
        // Converts yaw in degrees to radians. The (-sin, cos) pair then gives the horizontal
        // direction: yaw 0 points along +Z, and yaw -90 points along +X.
        float radians = this.getYRot() * (Mth.PI / 180f);
        boolean fleeing = isFleeing();
        double horizSpeed = fleeing ? 1.4 : 0.9;
        double vertSpeed  = fleeing ? 0.52 : 0.40;
        // Replaces the velocity that super.jumpFromGround set with a fixed launch, so every hop
        // has a set strength: 1.4 forward and 0.52 up when fleeing, otherwise 0.9 and 0.40.
        setDeltaMovement(
                -Mth.sin(radians) * horizSpeed,
                vertSpeed,
                Mth.cos(radians) * horizSpeed
        );
        // Marks the velocity as changed so the new motion is applied and sent to clients.
        hasImpulse = true;
    }

    // --- Tick ---

    @Override
    public void tick() {
        // Smoothly interpolate squish view
        this.squish += (this.targetSquish - this.squish) * 0.5f;
        this.oSquish = this.squish;

        // Smooth flee animation for renderer
        this.oFleeAnimationState = this.fleeAnimationState;
        float fleeTarget = isFleeing() ? 1f : 0f;
        this.fleeAnimationState += (fleeTarget - this.fleeAnimationState) * 0.15f;

        // Runs after the animation easing and before the ground checks, so the landing test below
        // sees this tick's movement.
        super.tick();

        // Landing / takeoff squish
        if (onGround() && !wasOnGround) {
            this.targetSquish = -0.5f;
            this.playSound(SoundEvents.SLIME_SQUISH, getSoundVolume(),
                    ((random.nextFloat() - random.nextFloat()) * 0.2f + 1.0f) / 0.8f);
        } else if (!onGround() && wasOnGround) {
            this.targetSquish = 1.0f;
        }
        wasOnGround = onGround();
        this.targetSquish *= 0.6f;

        // Water hurts the cube on a cooldown and forces it to flee
        if (isInWater()) {
            // The timer is decremented before the test, so the first damage is immediate and later
            // damage comes every 20 ticks.
            if (--waterDmgTimer <= 0) {
                this.hurt(damageSources().drown(), WATER_DAMAGE_AMOUNT);
                this.playSound(SoundEvents.SLIME_HURT, getSoundVolume(), 0.5f);
                waterDmgTimer = WATER_DAMAGE_INTERVAL;
            }
            // This is set every tick in water. The water and light goals' stops and the tactical and
            // attack goals are what clear it.
            setFleeing(true);
        }

        // Spawner breaks at 10 HP
        if (!level().isClientSide() && isSpawnerIntact()) {
            // Checked every server tick while the spawner is intact, so any hit that takes health
            // from above 10 to 10 or below breaks it on the next tick. Breaking happens once
            // because the flag is then false.
            if (getHealth() <= 10.0f) {
                breakSpawner();
            } else {
                tickSpawner();
            }
        }
    }

    /**
     * The cast to ServerLevel holds because tick() only calls this when the level is not client
     * side.
     */
    private void breakSpawner() {
        getEntityData().set(SPAWNER_INTACT, false);
        level().playSound(null, blockPosition(), SoundEvents.GLASS_BREAK, SoundSource.HOSTILE, 1.0f, 1.0f);
        ((ServerLevel) level()).sendParticles(
                ParticleTypes.LARGE_SMOKE,
                getX(), getY() + 1.0, getZ(),
                25, 0.6, 0.6, 0.6, 0.12
        );
        // Commit to the fight — moves noticeably faster once the spawner is gone
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.42);
    }

    /**
     * Runs only on the server while the spawner is intact and health is above 10.
     */
    private void tickSpawner() {
        // Raw local brightness > PANIC_LIGHT stops spawning (and triggers SwarmCubeFleeLightGoal).
        int lightLevel = level().getMaxLocalRawBrightness(blockPosition());
        // Returning before the decrement freezes spawnTimer in bright light, so spawning resumes
        // where it stopped once the cube is in darkness.
        if (lightLevel > PANIC_LIGHT) return;

        // When the timer runs out, at most one mob is spawned. Afterwards the timer resets to 60
        // if fewer than 3 other monsters are near, otherwise to 120 to 199, whether or not a spawn
        // happened.
        if (--spawnTimer <= 0) {
            // The count covers monsters within 16 blocks of the bounding box, including the cube's
            // own spawns but not other cubes, so several cubes do not count against each other's
            // cap.
            long nearbyMonsters = level().getEntitiesOfClass(Monster.class,
                    getBoundingBox().inflate(16.0)).stream()
                    .filter(m -> !(m instanceof SwarmCubeEntity))
                    .count();

            // With 7 or more nearby, no mob spawns and only the timer resets.
            if (nearbyMonsters < 7) {
                Optional<EntityType<?>> type = EntityType.byString(getInnerMobType());
                type.ifPresent(t -> {
                    Entity mob = t.create(level());
                    if (mob != null) {
                        // Spawns the mob at the cube's exact position.
                        mob.setPos(getX(), getY(), getZ());
                        // Spawn setup gives the mob its default gear, such as a skeleton's bow.
                        if (mob instanceof Mob m) m.finalizeSpawn((ServerLevel) level(), level().getCurrentDifficultyAt(blockPosition()), MobSpawnType.SPAWNER, null);
                        level().addFreshEntity(mob);
                        level().playSound(null, blockPosition(), SoundEvents.TRIAL_SPAWNER_SPAWN_MOB,
                                SoundSource.HOSTILE, 1.0f, 1.0f);
                    }
                });
            }
            // Burst spawn when swarm is thin; slow spawn when already near cap
            spawnTimer = (nearbyMonsters < 3) ? 60 : (120 + random.nextInt(80));
        }
    }

    // --- Interaction ---

    @Override
    public void push(Entity entity) {
        super.push(entity);
        // Adds a hit when the cube collides with a player while the spawner is intact. This comes
        // on top of playerTouch.
        if (entity instanceof Player && isSpawnerIntact()) {
            doHurtTarget(entity);
        }
    }

    @Override
    public void playerTouch(Player player) {
        // canAttack filters players that cannot be targeted.
        if (canAttack(player)) {
            doHurtTarget(player);
        }
    }

    // --- Helper: walk toward a world position via MoveControl ---

    private void steerTowards(double tx, double tz, double speed) {
        // Does nothing unless the cube's move control is the custom one.
        if (!(this.getMoveControl() instanceof SwarmCubeMoveControl mc)) return;
        double dx = tx - this.getX();
        double dz = tz - this.getZ();
        // Uses the same yaw convention as jumpFromGround. A target straight along +Z gives atan2 =
        // 90 and yaw 0; a target along +X gives 0 - 90 = -90, which jumpFromGround turns into +X
        // motion.
        float rot = (float)(Mth.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0f;
        // The aggressive flag shortens jump delays, so every steered goal hops at the faster rate.
        mc.setDirection(rot, true);
        mc.setWantedMovement(speed);
    }

    // ============ MoveControl ============

    class SwarmCubeMoveControl extends MoveControl {
        /**
         * The wanted heading in degrees. The mob's yaw turns toward it in each tick.
         */
        private float yRot;
        private int jumpDelay;
        private final SwarmCubeEntity slime;
        private boolean isAggressive;

        public SwarmCubeMoveControl(SwarmCubeEntity slime) {
            super(slime);
            this.slime = slime;
            this.yRot = 180.0f * slime.getYRot() / Mth.PI;
        }

        public void setDirection(float yRot, boolean aggressive) {
            this.yRot = yRot;
            this.isAggressive = aggressive;
        }

        public void setWantedMovement(double speed) {
            // Arms a single move request. tick() consumes it, so a caller has to repeat this every
            // tick to keep moving.
            this.speedModifier = speed;
            this.operation = MoveControl.Operation.MOVE_TO;
        }

        @Override
        public void tick() {
            // Turns the body at most 90 degrees per tick toward the wanted heading, and keeps head
            // and body yaw equal to it.
            mob.setYRot(this.rotlerp(mob.getYRot(), this.yRot, 90.0f));
            mob.yHeadRot = mob.getYRot();
            mob.yBodyRot = mob.getYRot();

            // With no pending request, forward input is zeroed and no jump is started.
            if (this.operation != MoveControl.Operation.MOVE_TO) {
                mob.setZza(0.0f);
                return;
            }

            // Consumes the request so that the next tick waits unless some goal asks again.
            this.operation = MoveControl.Operation.WAIT;

            if (mob.onGround()) {
                mob.setSpeed((float)(this.speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)));

                // Post-decrement: a delay of 0 jumps on this tick, and a new delay is drawn right
                // away.
                if (jumpDelay-- <= 0) {
                    jumpDelay = slime.getJumpDelay();
                    if (isAggressive) {
                        jumpDelay /= 3;
                    }

                    // Turn around if the landing spot 4 blocks ahead is fluid
                    float radians = slime.getYRot() * ((float) Math.PI / 180f);
                    double futureX = slime.getX() - Mth.sin(radians) * 4.0;
                    double futureZ = slime.getZ() + Mth.cos(radians) * 4.0;
                    BlockPos nextPos = BlockPos.containing(futureX, slime.getY(), futureZ);
                    // Checks the block 4 blocks ahead along the current yaw and the block below
                    // it. If either holds fluid, the cube turns 180 degrees before jumping, so the
                    // hop that uses the new yaw lands away from the fluid.
                    if (!slime.level().getFluidState(nextPos).isEmpty()
                            || !slime.level().getFluidState(nextPos.below()).isEmpty()) {
                        this.yRot += 180.0f;
                        slime.setYRot(this.yRot);
                        mob.yHeadRot = this.yRot;
                        mob.yBodyRot = this.yRot;
                    }
                    slime.getJumpControl().jump();
                    slime.playSound(SoundEvents.SLIME_JUMP, slime.getSoundVolume(),
                            ((slime.getRandom().nextFloat() - slime.getRandom().nextFloat()) * 0.2f + 1.0f) * 0.8f);
                } else {
                    // Between hops on the ground, input and speed are cleared so the cube waits in
                    // place instead of walking.
                    slime.xxa = 0.0f;
                    slime.zza = 0.0f;
                    mob.setSpeed(0.0f);
                }
            } else {
                // In the air it keeps its speed, so air control continues during a hop.
                mob.setSpeed((float)(this.speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)));
            }
        }
    }

    // ============ Goals ============

    // --- Water Flight ---
    class SwarmCubeFleeWaterGoal extends Goal {
        private final SwarmCubeEntity slime;
        private double wantedX, wantedZ;

        public SwarmCubeFleeWaterGoal(SwarmCubeEntity slime) {
            this.slime = slime;
            // LOOK as well, so the idle random-direction goal cannot turn the cube off its course.
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() { return slime.isInWater(); }

        @Override
        public void start() {
            slime.setFleeing(true);
            findLand();
        }

        /**
         * Tries 20 random blocks within -8 to 7 horizontally and -2 to 1 vertically, and takes the
         * first that holds no fluid. If none qualifies, it aims 10 blocks along one of the four
         * diagonals. The destination is picked once, in start().
         */
        private void findLand() {
            for (int i = 0; i < 20; i++) {
                BlockPos pos = slime.blockPosition().offset(
                        slime.getRandom().nextInt(16) - 8,
                        slime.getRandom().nextInt(4) - 2,
                        slime.getRandom().nextInt(16) - 8
                );
                if (slime.level().getFluidState(pos).isEmpty()) {
                    wantedX = pos.getX();
                    wantedZ = pos.getZ();
                    return;
                }
            }
            wantedX = slime.getX() + (slime.getRandom().nextBoolean() ? 1 : -1) * 10;
            wantedZ = slime.getZ() + (slime.getRandom().nextBoolean() ? 1 : -1) * 10;
        }

        @Override
        public boolean canContinueToUse() { return slime.isInWater(); }

        @Override
        public void stop() { slime.setFleeing(false); }

        @Override
        public void tick() { steerTowards(wantedX, wantedZ, 3.5); }
    }

    // --- Light Flight — flees blocks of raw brightness > PANIC_LIGHT ---
    // The cube keeps fleeing while its own position stays too bright.
    class SwarmCubeFleeLightGoal extends Goal {
        private final SwarmCubeEntity slime;
        private double wantedX, wantedZ;
        /**
         * Counts the ticks until the next dark-spot search.
         */
        private int searchTimer;

        public SwarmCubeFleeLightGoal(SwarmCubeEntity slime) {
            this.slime = slime;
            // LOOK as well, so the idle random-direction goal cannot turn the cube off its course.
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            return slime.level().getMaxLocalRawBrightness(slime.blockPosition()) > PANIC_LIGHT;
        }

        @Override
        public void start() {
            slime.setFleeing(true);
            // Setting 0 makes the first tick search again and start the 60-tick cycle.
            searchTimer = 0;
            findDarkSpot();
        }

        private void findDarkSpot() {
            for (int i = 0; i < 40; i++) {
                // Offsets of 5 to 19 blocks in either direction on each horizontal axis, plus -3
                // to 2 vertically, so the spot is never within 5 blocks on both axes.
                int dx = (slime.getRandom().nextBoolean() ? 1 : -1) * (5 + slime.getRandom().nextInt(15));
                int dz = (slime.getRandom().nextBoolean() ? 1 : -1) * (5 + slime.getRandom().nextInt(15));
                int dy = slime.getRandom().nextInt(6) - 3;
                BlockPos pos = slime.blockPosition().offset(dx, dy, dz);
                // A spot must be at or below SAFE_LIGHT and hold no fluid. Solidity is not
                // checked.
                if (slime.level().getMaxLocalRawBrightness(pos) <= SwarmCubeEntity.SAFE_LIGHT
                        && slime.level().getFluidState(pos).isEmpty()) {
                    wantedX = pos.getX();
                    wantedZ = pos.getZ();
                    return;
                }
            }
            // Dark corner not found — push far in a random direction
            float ang = slime.getRandom().nextFloat() * Mth.TWO_PI;
            wantedX = slime.getX() + Mth.cos(ang) * 20f;
            wantedZ = slime.getZ() + Mth.sin(ang) * 20f;
        }

        @Override
        public boolean canContinueToUse() {
            return slime.level().getMaxLocalRawBrightness(slime.blockPosition()) > PANIC_LIGHT;
        }

        @Override
        public void stop() {
            slime.setFleeing(false);
        }

        @Override
        public void tick() {
            // Re-pick a dark spot every 60 ticks
            if (--searchTimer <= 0) {
                findDarkSpot();
                searchTimer = 60;
            }
            // Steers every tick at a multiplier of 2.5, toward the spot chosen in the latest
            // search.
            steerTowards(wantedX, wantedZ, 2.5);
        }
    }

    // --- Tactical Ranged Combat ---
    // Active while the spawner is intact: flees from the nearest player when too close,
    // approaches when the player is too far, and strafes at safe range.
    class SwarmCubeTacticalRangeGoal extends Goal {
        private final SwarmCubeEntity slime;
        private Player targetPlayer;

        public SwarmCubeTacticalRangeGoal(SwarmCubeEntity slime) {
            this.slime = slime;
            // LOOK as well, so the idle random-direction goal (which runs while no player is
            // targeted, e.g. one beyond follow range) cannot turn the cube off its course.
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            if (!slime.isSpawnerIntact()) return false;
            // The nearest player within 32 blocks. The same player is kept until the goal stops.
            targetPlayer = slime.level().getNearestPlayer(slime, 32.0);
            return targetPlayer != null && targetPlayer.isAlive();
        }

        @Override
        public boolean canContinueToUse() {
            // The goal keeps running until the player is beyond √1152, about 33.9 blocks, so a
            // player drifting just past 32 does not end it.
            return slime.isSpawnerIntact()
                    && targetPlayer != null
                    && targetPlayer.isAlive()
                    && slime.distanceToSqr(targetPlayer) < 1152.0;
        }

        @Override
        public void start() {
            slime.setFleeing(false);
        }

        @Override
        public void stop() {
            slime.setFleeing(false);
            targetPlayer = null;
        }

        @Override
        public void tick() {
            if (targetPlayer == null) return;

            double distSq = slime.distanceToSqr(targetPlayer);
            // A vector from the player to the cube, which all three branches use.
            double fromPlayerX = slime.getX() - targetPlayer.getX();
            double fromPlayerZ = slime.getZ() - targetPlayer.getZ();

            if (distSq < MIN_PLAYER_RANGE_SQ) {
                // Too close — flee directly away
                slime.setFleeing(true);
                double len = Math.sqrt(fromPlayerX * fromPlayerX + fromPlayerZ * fromPlayerZ);
                // The length guard avoids dividing by zero when the cube stands at the player's x
                // and z.
                if (len > 0.01) {
                    double dx = fromPlayerX / len, dz = fromPlayerZ / len;
                    // Aims at a point 12 blocks further away from the player, at a multiplier of
                    // 2.8.
                    steerTowards(slime.getX() + dx * 12, slime.getZ() + dz * 12, 2.8);
                }
            } else if (distSq > MAX_PLAYER_RANGE_SQ) {
                // Too far — approach
                slime.setFleeing(false);
                double len = Math.sqrt(fromPlayerX * fromPlayerX + fromPlayerZ * fromPlayerZ);
                if (len > 0.01) {
                    // Move to 10 blocks from the player on the near side of current position
                    double dx = fromPlayerX / len, dz = fromPlayerZ / len;
                    // Aims 10 blocks (√64 + 2) from the player on the cube's side. For a cube 30
                    // blocks east of the player, the target is 10 blocks east, so the cube moves
                    // 20 blocks west.
                    steerTowards(
                            targetPlayer.getX() + dx * (Math.sqrt(MIN_PLAYER_RANGE_SQ) + 2),
                            targetPlayer.getZ() + dz * (Math.sqrt(MIN_PLAYER_RANGE_SQ) + 2),
                            1.2
                    );
                }
            } else {
                // In range — gently strafe perpendicular to player
                slime.setFleeing(false);
                // Rotates the vector 90 degrees: a cube at (10, 0) from the player gets (0, 10),
                // so it steps 4 blocks toward +Z. The strafe always turns the same way around the
                // player.
                double perpX = -fromPlayerZ, perpZ = fromPlayerX;
                double len = Math.sqrt(perpX * perpX + perpZ * perpZ);
                if (len > 0.01) {
                    steerTowards(
                            slime.getX() + (perpX / len) * 4,
                            slime.getZ() + (perpZ / len) * 4,
                            0.8
                    );
                }
            }
        }
    }

    // --- Melee Attack: only runs when spawner is broken ---
    class SwarmCubeAttackGoal extends Goal {
        private final SwarmCubeEntity slime;
        /**
         * After 300 ticks the goal stops. If a target still exists, canUse can start it again, and
         * start() resets the timer.
         */
        private int growTiredTimer;

        public SwarmCubeAttackGoal(SwarmCubeEntity slime) {
            this.slime = slime;
            // It claims only LOOK, so keep-jumping still holds MOVE and drives the hops while this
            // goal aims them.
            this.setFlags(EnumSet.of(Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            if (slime.isSpawnerIntact()) return false;
            LivingEntity target = slime.getTarget();
            if (target == null) return false;
            return slime.getMoveControl() instanceof SwarmCubeMoveControl;
        }

        @Override
        public void start() {
            growTiredTimer = 300;
            slime.setFleeing(false);
        }

        @Override
        public boolean canContinueToUse() {
            LivingEntity target = slime.getTarget();
            if (target == null) return false;
            // The timer is decremented before the test, so the goal runs for 299 ticks after
            // start.
            return --growTiredTimer > 0;
        }

        @Override
        public boolean requiresUpdateEveryTick() { return true; }

        @Override
        public void tick() {
            LivingEntity target = slime.getTarget();
            if (target != null) {
                // lookAt turns the yaw at most 10 degrees per call. That yaw then becomes the move
                // heading, with aggressive set for shorter jump delays.
                slime.lookAt(target, 10.0f, 10.0f);
                if (slime.getMoveControl() instanceof SwarmCubeMoveControl mc) {
                    mc.setDirection(slime.getYRot(), true);
                }
            }
        }
    }

    // --- Random Direction: idle wander ---
    class SwarmCubeRandomDirectionGoal extends Goal {
        private final SwarmCubeEntity slime;
        private float chosenDegrees;
        private int nextRandomizeTime;

        public SwarmCubeRandomDirectionGoal(SwarmCubeEntity slime) {
            this.slime = slime;
            this.setFlags(EnumSet.of(Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            // Wanders only while there is no target and the cube is grounded, in water or lava, or
            // levitating.
            return slime.getTarget() == null
                    && (slime.onGround() || slime.isInWater() || slime.isInLava() || slime.hasEffect(MobEffects.LEVITATION))
                    && slime.getMoveControl() instanceof SwarmCubeMoveControl;
        }

        @Override
        public void tick() {
            if (--nextRandomizeTime <= 0) {
                // Picks a new heading after 40 to 99 ticks. adjustedTickDelay scales this to how
                // often this goal is ticked.
                nextRandomizeTime = adjustedTickDelay(40 + slime.getRandom().nextInt(60));
                // Any whole-degree heading from 0 to 359.
                chosenDegrees = slime.getRandom().nextInt(360);
            }
            if (slime.getMoveControl() instanceof SwarmCubeMoveControl mc) {
                // Non-aggressive, so it uses the full 40 to 79 tick jump delay.
                mc.setDirection(chosenDegrees, false);
            }
        }
    }

    // --- Keep On Jumping: baseline locomotion ---
    class SwarmCubeKeepOnJumpingGoal extends Goal {
        private final SwarmCubeEntity slime;

        public SwarmCubeKeepOnJumpingGoal(SwarmCubeEntity slime) {
            this.slime = slime;
            this.setFlags(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
        }

        @Override
        public boolean canUse() { return !slime.isPassenger(); }

        @Override
        public void tick() {
            if (slime.getMoveControl() instanceof SwarmCubeMoveControl mc) {
                // A multiplier of 1.0 means normal attribute speed for ordinary hopping.
                mc.setWantedMovement(1.0);
            }
        }
    }
}
