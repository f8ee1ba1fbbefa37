// Stand-in for Minecraft's FoodData: the food level (20 is full), no saturation.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    public void eat(FoodProperties foodProperties) { foodLevel = Math.min(20, foodLevel + foodProperties.nutrition()); }
    public boolean needsFood() { return foodLevel < 20; }
}
