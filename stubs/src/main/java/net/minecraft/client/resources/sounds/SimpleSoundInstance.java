// Stand-in for Minecraft's SimpleSoundInstance: nothing is played.
package net.minecraft.client.resources.sounds;

public class SimpleSoundInstance implements SoundInstance {
    private SimpleSoundInstance() {}
    public static SimpleSoundInstance forUI(net.minecraft.sounds.SoundEvent s, float pitch) { return new SimpleSoundInstance(); }
}
