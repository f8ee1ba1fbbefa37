// Stand-in for Minecraft's EndDragonFight: was the dragon ever killed.
package net.minecraft.world.level.dimension.end;

public class EndDragonFight {
    private boolean killed;
    public boolean hasPreviouslyKilledDragon() { return killed; }
    public void setDragonKilled(boolean killed) { this.killed = killed; } // stand-in only
}
