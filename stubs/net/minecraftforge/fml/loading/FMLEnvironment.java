// Stand-in for Forge's FMLEnvironment: singleplayer, so the client and integrated server share a JVM.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;

    private FMLEnvironment() { }
}
