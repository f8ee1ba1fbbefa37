// Stand-in for Minecraft's SoundManager: plays nothing.
package net.minecraft.client.sounds;

public class SoundManager {
    public void play(net.minecraft.client.resources.sounds.SoundInstance s) {}
}
