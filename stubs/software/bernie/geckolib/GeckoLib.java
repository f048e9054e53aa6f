// Stand-in for GeckoLib's entry point; the stand-ins need no setup.
package software.bernie.geckolib;

public final class GeckoLib {
    private GeckoLib() { }

    public static void initialize() { }
}
