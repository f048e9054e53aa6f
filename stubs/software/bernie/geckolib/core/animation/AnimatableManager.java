// Stand-in for GeckoLib's AnimatableManager.
package software.bernie.geckolib.core.animation;

import java.util.List;

public final class AnimatableManager {
    private AnimatableManager() { }

    public record ControllerRegistrar(List<AnimationController<?>> controllers) {
        /**
         * Takes one controller; GeckoLib's add takes several.
         */
        public ControllerRegistrar add(AnimationController<?> controller) { this.controllers.add(controller); return this; }
    }
}
