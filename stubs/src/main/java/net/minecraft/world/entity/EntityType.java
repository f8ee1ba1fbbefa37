// Stand-in for Minecraft's EntityType: factory and size, and the vanilla types.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.function.Function;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", (type, level) -> null, 0.6f, 1.8f, 1.62f);
    public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, 0.25f, 0.25f, 0.2125f);
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new, 0.6f, 1.95f, 1.74f);
    public static final EntityType<Skeleton> SKELETON = register("skeleton", Skeleton::new, 0.6f, 1.99f, 1.74f);
    public static final EntityType<Spider> SPIDER = register("spider", Spider::new, 1.4f, 0.9f, 0.65f);
    public static final EntityType<CaveSpider> CAVE_SPIDER = register("cave_spider", CaveSpider::new, 0.7f, 0.5f, 0.45f);
    public static final EntityType<Slime> SLIME = register("slime", Slime::new, 0.52f, 0.52f, 0.442f);
    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;
    private EntityType(EntityFactory<T> factory, EntityDimensions dimensions) { this.factory = factory; this.dimensions = dimensions; }

    private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory, float width, float height, float eyeHeight) { return Registry.register(BuiltInRegistries.ENTITY_TYPE, name, new EntityType<>(factory, new EntityDimensions(width, height, eyeHeight))); }
    public static ResourceLocation getKey(EntityType<?> type) { return BuiltInRegistries.ENTITY_TYPE.getKey(type); }
    public static Optional<EntityType<?>> byString(String id) { return BuiltInRegistries.ENTITY_TYPE.getOptional(ResourceLocation.tryParse(id)); }
    public T create(Level level) { return factory.create(this, level); }
    public boolean is(TagKey<EntityType<?>> tag) { return BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(this).is(tag); }
    public EntityDimensions getDimensions() { return dimensions; }
    public String getDescriptionId() { return "entity." + getKey(this).toString().replace(':', '.'); }

    public static Entity loadEntityRecursive(CompoundTag tag, Level level, Function<Entity, Entity> function) {
        // Passengers in the tag are not loaded in this stub, unlike Minecraft, whose recursive
        // load also creates and mounts them.
        Entity entity = byString(tag.getString("id")).map(type -> type.create(level)).orElse(null);
        if (entity != null) entity.load(tag);
        return entity == null ? null : function.apply(entity);
    }

    public T spawn(ServerLevel level, ItemStack stack, Player player, BlockPos pos, MobSpawnType spawnType, boolean shouldOffsetY, boolean shouldOffsetYMore) {
        // The stack, the player and shouldOffsetYMore are ignored, and the lift is a fixed block,
        // unlike Minecraft, which applies the stack's data and measures the offset.
        T entity = create(level);
        entity.moveTo(pos.getX() + 0.5, pos.getY() + (shouldOffsetY ? 1.0 : 0.0), pos.getZ() + 0.5, Mth.wrapDegrees(entity.getRandom().nextFloat() * 360.0f), 0.0f);
        if (entity instanceof Mob mob) {
            mob.yHeadRot = mob.yBodyRot = mob.getYRot();
            mob.finalizeSpawn(level, null, spawnType, null);
            if (mob.isSpawnCancelled()) return null;
        }
        level.addFreshEntity(entity);
        return entity;
    }

    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = EntityDimensions.scalable(0.6f, 1.8f);
        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        /**
         * The category, tracking range, update interval and build id are dropped in this stub,
         * unlike Minecraft; only the factory and the size are kept.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> sized(float width, float height) { dimensions = EntityDimensions.scalable(width, height); return this; }
        public Builder<T> canSpawnFarFromPlayer() { return this; }
        public Builder<T> clientTrackingRange(int range) { return this; }
        public Builder<T> updateInterval(int interval) { return this; }
        public EntityType<T> build(String id) { return new EntityType<>(factory, dimensions); }
    }
}
