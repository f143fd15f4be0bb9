// Stand-in for Minecraft's SoundEvents: vanilla sounds.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public class SoundEvents {
    /**
     * Unregistered, unlike the game's sound events.
     */
    public static final SoundEvent PLAYER_ATTACK_SWEEP = make("entity.player.attack.sweep"), ANVIL_HIT = make("block.anvil.hit");
    private static SoundEvent make(String name) { return new SoundEvent(ResourceLocation.withDefaultNamespace(name)); }
}
