// Stand-in for Tensura's TensuraAttributes: attributes.
package io.github.manasmods.tensura.registry.attribute;

import static io.github.manasmods.tensura.Tensura.id;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class TensuraAttributes {
    public static final Holder<Attribute> DODGE_STRENGTH = register("dodge_strength", 0), DODGE_INVULNERABILITY = register("dodge_invulnerability", 10),
            DODGE_NEGATE_CHANCE = register("dodge_negate_chance", 0), MULTILAYER_BARRIER = register("multilayer_barrier", 0);
    private static Holder<Attribute> register(String name, double value) { return BuiltInRegistries.ATTRIBUTE.register(id(name), new Attribute("attribute.tensura." + name, value, 0, 1024)); }
}
