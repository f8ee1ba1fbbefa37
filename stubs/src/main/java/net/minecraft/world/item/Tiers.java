// Stand-in for Minecraft's Tiers.
package net.minecraft.world.item;

/**
 * Only two of the game's tiers.
 */
public enum Tiers implements Tier {
    IRON, NETHERITE;
    public int getUses() { return this == IRON ? 250 : 2031; }
    public float getAttackDamageBonus() { return this == IRON ? 2.0F : 4.0F; }
}
