// Stand-in for Minecraft's EntityDataSerializers.
package net.minecraft.network.syncher;

import java.util.*;

public class EntityDataSerializers {
    /**
     * Bare markers with no stream codec, unlike the game's serializers.
     */
    private static <T> EntityDataSerializer<T> of() { return new EntityDataSerializer<>() { }; }
    public static final EntityDataSerializer<Byte> BYTE = of();
    public static final EntityDataSerializer<Integer> INT = of();
    public static final EntityDataSerializer<String> STRING = of();
    public static final EntityDataSerializer<Boolean> BOOLEAN = of();
    public static final EntityDataSerializer<Optional<UUID>> OPTIONAL_UUID = of();
}
