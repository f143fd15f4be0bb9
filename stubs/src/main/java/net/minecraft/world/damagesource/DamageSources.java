// Stand-in for Minecraft's DamageSources: source makers.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public class DamageSources {
    private final RegistryAccess access;
    public DamageSources(RegistryAccess access) { this.access = access; }
    public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) { return new DamageSource(access.registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(key), direct, causing); }
    /**
     * Builds a new source on each call, where Minecraft hands out one cached instance for generic
     * and genericKill.
     */
    public DamageSource generic() { return source(DamageTypes.GENERIC, null, null); }
    public DamageSource genericKill() { return source(DamageTypes.GENERIC_KILL, null, null); }
    public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob, mob); }
    public DamageSource playerAttack(Player player) { return source(DamageTypes.PLAYER_ATTACK, player, player); }
}
