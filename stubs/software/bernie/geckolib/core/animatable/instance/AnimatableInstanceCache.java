// Stand-in for GeckoLib's AnimatableInstanceCache.
package software.bernie.geckolib.core.animatable.instance;

import java.util.*;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.*;

public class AnimatableInstanceCache {
    private final GeoEntity animatable;
    private List<AnimationController<?>> controllers;

    public AnimatableInstanceCache(GeoEntity animatable) { this.animatable = animatable; }

    /**
     * One list, built on first call; GeckoLib keeps managers per id.
     */
    public List<AnimationController<?>> getControllers() {
        if (this.controllers == null) {
            this.controllers = new ArrayList<>();
            this.animatable.registerControllers(new AnimatableManager.ControllerRegistrar(this.controllers));
        }
        return this.controllers;
    }
}
