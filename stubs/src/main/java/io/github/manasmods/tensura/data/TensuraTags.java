// Stand-in for Tensura's TensuraTags: tags.
package io.github.manasmods.tensura.data;

import static io.github.manasmods.tensura.Tensura.id;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;

public class TensuraTags {
    public static class DamageTypes {
        public static final TagKey<DamageType> BYPASS_DODGE = TagKey.create(Registries.DAMAGE_TYPE, id("bypass_dodge"));
    }
}
