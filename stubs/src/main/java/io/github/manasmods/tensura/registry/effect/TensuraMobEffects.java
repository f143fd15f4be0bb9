// Stand-in for Tensura's TensuraMobEffects: effects looked up in the effect registry.
package io.github.manasmods.tensura.registry.effect;

import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;

public class TensuraMobEffects {
    public static final Supplier<MobEffect> AURA_SWORD = () -> BuiltInRegistries.MOB_EFFECT.get(ResourceLocation.parse("tensura:aura_sword")),
            FEAR = () -> BuiltInRegistries.MOB_EFFECT.get(ResourceLocation.parse("tensura:fear"));

    public static Holder<MobEffect> getReference(Supplier<? extends MobEffect> effect) {
        return BuiltInRegistries.MOB_EFFECT.getHolder(BuiltInRegistries.MOB_EFFECT.getKey(effect.get())).orElseThrow();
    }
}
