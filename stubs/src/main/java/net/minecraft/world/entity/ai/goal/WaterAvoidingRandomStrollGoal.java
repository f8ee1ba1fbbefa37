// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: strolls farther out when in water.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) { super(mob, speedModifier); }
    /**
     * Minecraft picks land spots here; this stub may pick water.
     */
    @Override protected Vec3 getPosition() { return mob.isInWater() ? DefaultRandomPos.getPos(mob, 15, 7) : super.getPosition(); }
}
