// Stand-in for Tensura's TensuraMobEffects: effects.
package io.github.manasmods.tensura.registry.effect;

import static io.github.manasmods.tensura.Tensura.id;
import static net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;

public class TensuraMobEffects {
    public static final Supplier<MobEffect> AURA_SWORD = () -> MOB_EFFECT.get(id("aura_sword")), FEAR = () -> MOB_EFFECT.get(id("fear"));
    public static Holder<MobEffect> getReference(Supplier<? extends MobEffect> effect) { return MOB_EFFECT.getHolder(MOB_EFFECT.getKey(effect.get())).orElseThrow(); }
}
