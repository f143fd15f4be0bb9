// Stand-in for Tensura's TensuraTags: tags.
package io.github.manasmods.tensura.data;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;

public class TensuraTags {
    public static class DamageTypes {
        public static final TagKey<DamageType> BYPASS_DODGE = TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("tensura:bypass_dodge"));
    }
}
