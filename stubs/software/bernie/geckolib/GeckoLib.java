// Stand-in for GeckoLib's entry point.
package software.bernie.geckolib;

public final class GeckoLib {
    private GeckoLib() { }

    /**
     * Empty here, unlike GeckoLib's setup.
     */
    public static void initialize() { }
}
