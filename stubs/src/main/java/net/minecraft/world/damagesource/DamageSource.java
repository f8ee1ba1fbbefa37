// Stand-in for Minecraft's DamageSource: type, cause, direct entity.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity causingEntity, directEntity;
    // stand-in only: the game passes a Holder<DamageType>.
    public DamageSource(ResourceKey<DamageType> type, Entity directEntity, Entity causingEntity) { this.type = type; this.directEntity = directEntity; this.causingEntity = causingEntity; }
    public Entity getEntity() { return causingEntity; }
    public Entity getDirectEntity() { return directEntity; }
    public Vec3 getSourcePosition() { return directEntity != null ? directEntity.position() : null; }
    // Known members of minecraft:bypasses_shield, the one tag used.
    public boolean is(TagKey<DamageType> tag) { return tag.equals(DamageTypeTags.BYPASSES_SHIELD) && type.location().getPath().matches("fall|drown|magic"); }
}
