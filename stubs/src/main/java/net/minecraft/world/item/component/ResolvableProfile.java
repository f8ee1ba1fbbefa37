// Stand-in for Minecraft's ResolvableProfile.
package net.minecraft.world.item.component;

import com.mojang.authlib.*;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.*;

public record ResolvableProfile(Optional<String> name, Optional<UUID> id, GameProfile gameProfile) {
    public static final Codec<ResolvableProfile> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.optionalFieldOf("name").forGetter(ResolvableProfile::name),
            Codec.STRING.xmap(UUID::fromString, UUID::toString).optionalFieldOf("id").forGetter(ResolvableProfile::id)
    ).apply(i, ResolvableProfile::new));

    public ResolvableProfile(Optional<String> name, Optional<UUID> id) { this(name, id, new GameProfile(id.orElse(new UUID(0L, 0L)), name.orElse(""))); }
    public ResolvableProfile(GameProfile profile) { this(Optional.of(profile.getName()), Optional.of(profile.getId()), profile); }
}
