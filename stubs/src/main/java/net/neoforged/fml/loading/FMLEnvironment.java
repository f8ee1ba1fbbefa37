// Stand-in for FML's FMLEnvironment: the physical side this run was loaded as.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    // Set by the launcher before any mod class loads; the game fixes it at start-up.
    public static Dist dist = Dist.CLIENT;
}
