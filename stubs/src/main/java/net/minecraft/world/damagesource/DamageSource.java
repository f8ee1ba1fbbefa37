// Stand-in for Minecraft's DamageSource: a hit's type, who caused it and where from.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    // Known types in minecraft:bypasses_shield, the one tag used.
    private static final Set<String> BYPASSES_SHIELD = Set.of("fall", "drown", "magic");
    private final ResourceKey<DamageType> type;
    private final Entity causingEntity;
    private final Entity directEntity;

    // stand-in only: the game passes a Holder<DamageType> from the damage type registry.
    public DamageSource(ResourceKey<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public Entity getEntity() { return causingEntity; }
    public Entity getDirectEntity() { return directEntity; }
    public Vec3 getSourcePosition() { return directEntity != null ? directEntity.position() : null; }

    public boolean is(TagKey<DamageType> tag) {
        return tag.equals(DamageTypeTags.BYPASSES_SHIELD) && BYPASSES_SHIELD.contains(type.location().getPath());
    }
}
