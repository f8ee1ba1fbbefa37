// Stand-in for Minecraft's ResolvableProfile: a player's name and id.
package net.minecraft.world.item.component;

import com.mojang.authlib.*;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.*;

public record ResolvableProfile(Optional<String> name, Optional<UUID> id) {
    public static final Codec<ResolvableProfile> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.optionalFieldOf("name").forGetter(ResolvableProfile::name),
            Codec.STRING.xmap(UUID::fromString, UUID::toString).optionalFieldOf("id").forGetter(ResolvableProfile::id)
    ).apply(i, ResolvableProfile::new));
    /**
     * The profile's skin properties are dropped here, while the game keeps them.
     */
    public ResolvableProfile(GameProfile p) { this(Optional.of(p.getName()), Optional.of(p.getId())); }
}
