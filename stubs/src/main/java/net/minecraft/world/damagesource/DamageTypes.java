// Stand-in for Minecraft's DamageTypes: vanilla keys.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

/**
 * Only six of Minecraft's damage type keys are defined here.
 */
public interface DamageTypes {
    ResourceKey<DamageType> GENERIC = key("generic"), GENERIC_KILL = key("generic_kill"), MOB_ATTACK = key("mob_attack"), PLAYER_ATTACK = key("player_attack"), MAGIC = key("magic"), OUT_OF_WORLD = key("out_of_world");
    private static ResourceKey<DamageType> key(String name) { return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name)); }
}
