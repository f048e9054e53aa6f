// Stand-in for GeckoLib's RawAnimation.
package software.bernie.geckolib.core.animation;

import java.util.*;

public final class RawAnimation {
    private final List<Stage> stages = new ArrayList<>();

    private RawAnimation() { }

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenLoop(String animationName) { return this.then(animationName, "loop"); }

    public RawAnimation thenPlay(String animationName) { return this.then(animationName, "play_once"); }

    public RawAnimation thenPlayAndHold(String animationName) { return this.then(animationName, "hold_on_last_frame"); }

    public List<Stage> getAnimationStages() { return this.stages; }

    private RawAnimation then(String animationName, String loopType) { this.stages.add(new Stage(animationName, loopType)); return this; }

    /**
     * Loop type is a plain string here; GeckoLib's Stage holds a LoopType object.
     */
    public record Stage(String animationName, String loopType) { }
}
