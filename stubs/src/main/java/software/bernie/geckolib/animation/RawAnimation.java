// Stand-in for GeckoLib's RawAnimation: clip stages.
package software.bernie.geckolib.animation;
import java.util.*;
public final class RawAnimation {
    public final List<Stage> stages = new ArrayList<>();
    public static RawAnimation begin() { return new RawAnimation(); }
    public RawAnimation thenLoop(String animationName) { return then(animationName, true); }
    /**
     * Records hold as non-looping; GeckoLib tells hold-on-last-frame apart from play-once.
     */
    public RawAnimation thenPlayAndHold(String animationName) { return then(animationName, false); }
    RawAnimation then(String name, boolean loop) { stages.add(new Stage(name, loop)); return this; }
    public boolean equals(Object o) { return o instanceof RawAnimation other && stages.equals(other.stages); }
    public int hashCode() { return stages.hashCode(); }
    public record Stage(String name, boolean loop) {}
}
