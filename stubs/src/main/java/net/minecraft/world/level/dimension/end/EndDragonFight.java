// Stand-in for Minecraft's EndDragonFight: whether the End's dragon was ever killed.
package net.minecraft.world.level.dimension.end;

public class EndDragonFight {
    private boolean previouslyKilled;

    public boolean hasPreviouslyKilledDragon() { return previouslyKilled; }
    // stand-in only
    public void setDragonKilled(boolean killed) { previouslyKilled = killed; }
}
