// Stand-in for Minecraft's SimpleSoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SimpleSoundInstance implements SoundInstance {
    private final ResourceLocation location;
    private final float volume, pitch;
    public SimpleSoundInstance(SoundEvent s, float volume, float pitch) { location = s.getLocation(); this.volume = volume; this.pitch = pitch; } // stand-in only
    public static SimpleSoundInstance forUI(SoundEvent s, float pitch) { return new SimpleSoundInstance(s, 0.25F, pitch); }
    public ResourceLocation getLocation() { return location; }
    public String toString() { return location + " v" + volume + " p" + pitch; }
}
