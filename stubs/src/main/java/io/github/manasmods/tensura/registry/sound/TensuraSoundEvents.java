// Stand-in for Tensura's TensuraSoundEvents: sounds.
package io.github.manasmods.tensura.registry.sound;

import java.util.function.Supplier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class TensuraSoundEvents {
    public static final Supplier<SoundEvent> INSTANT_MOVE = () -> BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("tensura:instant_move"));
}
