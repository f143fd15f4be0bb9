// Stand-in for Tensura's TensuraSoundEvents: sounds.
package io.github.manasmods.tensura.registry.sound;

import static io.github.manasmods.tensura.Tensura.id;
import java.util.function.Supplier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;

public class TensuraSoundEvents {
    public static final Supplier<SoundEvent> INSTANT_MOVE = () -> BuiltInRegistries.SOUND_EVENT.get(id("instant_move"));
}
