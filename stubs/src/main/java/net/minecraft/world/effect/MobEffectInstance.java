// Stand-in for Minecraft's MobEffectInstance: a timed effect.
package net.minecraft.world.effect;

import net.minecraft.core.*;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;
    public MobEffectInstance(Holder<MobEffect> effect, int duration) { this.effect = effect; this.duration = duration; }
    public Holder<MobEffect> getEffect() { return effect; }
    /**
     * Every duration expires here, even Minecraft's infinite -1, which fails on its first tick.
     */
    public boolean tick() { return --duration > 0; }
}
