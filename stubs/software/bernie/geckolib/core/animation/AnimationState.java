// Stand-in for GeckoLib's AnimationState.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.animatable.GeoEntity;

public class AnimationState<T extends GeoEntity> {
    private final boolean moving;
    private RawAnimation animation;

    public AnimationState(boolean moving) { this.moving = moving; }

    public boolean isMoving() { return this.moving; }

    /**
     * Stored locally; GeckoLib's passes it straight to the controller.
     */
    public void setAnimation(RawAnimation animation) { this.animation = animation; }

    public RawAnimation getAnimation() { return this.animation; }
}
