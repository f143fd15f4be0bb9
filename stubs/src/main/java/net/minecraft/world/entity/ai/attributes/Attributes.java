// Stand-in for Minecraft's Attributes: vanilla attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
    /**
     * Max health tops out at 1e6 here, while the game's limit is 1024.
     */
    public static final Holder<Attribute> ARMOR = register("armor", 0, 0, 30), ATTACK_DAMAGE = register("attack_damage", 2, 0, 2048),
            FOLLOW_RANGE = register("follow_range", 32, 0, 2048), JUMP_STRENGTH = register("jump_strength", 0.42, 0, 32),
            KNOCKBACK_RESISTANCE = register("knockback_resistance", 0, 0, 1), MAX_HEALTH = register("max_health", 20, 1, 1e6),
            MOVEMENT_SPEED = register("movement_speed", 0.7, 0, 1024), STEP_HEIGHT = register("step_height", 0.6, 0, 10);
    private static Holder<Attribute> register(String name, double value, double min, double max) {
        return net.minecraft.core.registries.BuiltInRegistries.ATTRIBUTE.register(net.minecraft.resources.ResourceLocation.parse("generic." + name), new Attribute(name, value, min, max));
    }
}
