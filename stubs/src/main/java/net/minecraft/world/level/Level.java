// Stand-in for Minecraft's Level: blocks, block entities, entities, time and light.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = key("overworld"), END = key("the_end");
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    public final List<PlayedSound> playedSounds = new ArrayList<>(); // stand-in only
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, Integer> light = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private RecipeManager recipeManager;
    private long gameTime;
    protected Level(ResourceKey<Level> dimension, boolean isClientSide) { this.dimension = dimension; this.isClientSide = isClientSide; }
    private static ResourceKey<Level> key(String name) { return ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace(name)); }
    public record PlayedSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source) {}
    public ResourceKey<Level> dimension() { return dimension; }
    public boolean isClientSide() { return isClientSide; }
    public long getGameTime() { return gameTime; }
    /**
     * Always a default instance whatever the position, unlike the game, which derives it from
     * difficulty, time and the chunk's inhabited time.
     */
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(); }
    public RandomSource getRandom() { return random; }
    public RegistryAccess registryAccess() { return RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY); }
    public DamageSources damageSources() { return damageSources; }
    public RecipeManager getRecipeManager() { return recipeManager == null ? recipeManager = new RecipeManager() : recipeManager; }
    @Override public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        blocks.put(pos, state);
        BlockEntity be = blockEntities.get(pos);
        if (be != null && state.is(old.getBlock())) be.setBlockState(state);
        else {
            if (be != null) blockEntities.remove(pos).setRemoved();
            if (state.getBlock() instanceof EntityBlock eb && (be = eb.newBlockEntity(pos, state)) != null) { be.setLevel(this); blockEntities.put(pos, be); }
        }
        // Of the flags only 16 is read: unless it is set, each neighbour's updateShape runs at
        // once and recurses on change; the game also uses other bits to notify neighbours and
        // clients.
        if ((flags & 16) == 0) for (Direction d : Direction.values()) {
            BlockPos np = pos.relative(d);
            BlockState n = getBlockState(np), updated = n.updateShape(d.getOpposite(), state, this, np, pos);
            if (updated != n) setBlock(np, updated, flags);
        }
        return true;
    }
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, getFluidState(pos).createLegacyBlock(), 3); }
    /**
     * No break sound or particles come from here, unlike the game's destroyBlock.
     */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        BlockState state = getBlockState(pos);
        if (dropBlock && this instanceof ServerLevel server) for (ItemStack drop : Block.getDrops(state, server, pos, getBlockEntity(pos), null, ItemStack.EMPTY)) Block.popResource(this, pos, drop);
        return removeBlock(pos, false);
    }
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    public void setLight(BlockPos pos, int value) { light.put(pos.immutable(), value); } // stand-in only
    /**
     * Light is 15 unless setLight gave another value; the game computes it from sky and block
     * light.
     */
    public int getMaxLocalRawBrightness(BlockPos pos) { return light.getOrDefault(pos, 15); }
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch); }
    /**
     * Only records the sound, where the game sends it to nearby players other than except.
     */
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { playedSounds.add(new PlayedSound(except, x, y, z, sound, source)); }
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {}
    /**
     * Handled at once on this side; the game's server level only sends the event to clients.
     */
    public void broadcastEntityEvent(Entity entity, byte state) { entity.handleEntityEvent(state); }
    public boolean addFreshEntity(Entity entity) { return !entity.isRemoved() && !entities.contains(entity) && entities.add(entity); }
    // stand-in only: live entities, in order.
    public List<Entity> getAllEntities() { return entities.stream().filter(e -> !e.isRemoved()).toList(); }
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate) { return getAllEntities().stream().filter(e -> e != except && e.getBoundingBox().intersects(box) && predicate.test(e)).toList(); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> !e.isSpectator()); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) { return getEntities(null, box, type::isInstance).stream().map(type::cast).filter(predicate).toList(); }
    // A negative distance is no limit.
    @Override public Player getNearestPlayer(Entity entity, double distance) {
        return (Player) getAllEntities().stream().filter(e -> e instanceof Player && !e.isSpectator() && (distance < 0 || e.distanceToSqr(entity) < distance * distance)).min(Comparator.comparingDouble(e -> e.distanceToSqr(entity))).orElse(null);
    }
    // stand-in only
    public void tick() {
        gameTime++;
        // Entities first, then block entities, as the game does: what a block entity spawns first ticks next time.
        for (Entity e : new ArrayList<>(entities)) if (!e.isRemoved()) e.tick();
        entities.removeIf(Entity::isRemoved);
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockEntityTicker ticker = be.isRemoved() ? null : be.getBlockState().getTicker(this, be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), be.getBlockState(), be);
        }
    }
}
