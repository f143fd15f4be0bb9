// Stand-in for Tensura's TensuraMobEffects: effects.
package io.github.manasmods.tensura.registry.effect;

import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import static net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT;

public class TensuraMobEffects {
    public static final Supplier<MobEffect> AURA_SWORD = () -> MOB_EFFECT.get(ResourceLocation.parse("tensura:aura_sword")), FEAR = () -> MOB_EFFECT.get(ResourceLocation.parse("tensura:fear"));
    public static Holder<MobEffect> getReference(Supplier<? extends MobEffect> effect) { return MOB_EFFECT.getHolder(MOB_EFFECT.getKey(effect.get())).orElseThrow(); }
}
