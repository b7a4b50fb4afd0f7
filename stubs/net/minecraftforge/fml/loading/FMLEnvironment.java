// Stand-in for Forge's FMLEnvironment: the side the game runs on, always the client here (see README).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
}
