// Stand-in for Minecraft's SoundManager: keeps the played sounds.
package net.minecraft.client.sounds;

import java.util.*;
import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    public final List<SoundInstance> played = new ArrayList<>(); // stand-in only
    public void play(SoundInstance s) { played.add(s); }
}
