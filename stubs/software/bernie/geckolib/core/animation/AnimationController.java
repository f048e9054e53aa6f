// Stand-in for GeckoLib's AnimationController.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoEntity> {
    private final AnimationStateHandler<T> stateHandler;
    private RawAnimation currentAnimation;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> stateHandler) { this.stateHandler = stateHandler; }

    public void process(boolean moving) {
        AnimationState<T> state = new AnimationState<>(moving);
        this.stateHandler.handle(state);
        // The returned PlayState is ignored; in GeckoLib, STOP halts the controller's animation.
        this.currentAnimation = state.getAnimation();
    }

    public RawAnimation getCurrentRawAnimation() { return this.currentAnimation; }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoEntity> {
        PlayState handle(AnimationState<A> state);
    }
}
