// Stand-in for Minecraft's Abilities: instabuild stands for creative mode.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean instabuild;
}
