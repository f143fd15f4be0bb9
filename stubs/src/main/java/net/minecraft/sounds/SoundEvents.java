// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent PLAYER_ATTACK_SWEEP = make("entity.player.attack.sweep");
    public static final SoundEvent ANVIL_HIT = make("block.anvil.hit");
    public static final SoundEvent GENERIC_HURT = make("entity.generic.hurt");

    private static SoundEvent make(String name) { return new SoundEvent(ResourceLocation.withDefaultNamespace(name)); }
}
