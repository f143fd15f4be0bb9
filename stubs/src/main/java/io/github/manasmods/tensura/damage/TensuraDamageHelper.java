// Stand-in for Tensura's TensuraDamageHelper: tells plain melee hits apart.
package io.github.manasmods.tensura.damage;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;

public class TensuraDamageHelper {
    public static boolean isPhysicalAttack(DamageSource source) {
        return (source.is(DamageTypes.MOB_ATTACK) || source.is(DamageTypes.PLAYER_ATTACK))
                && source.getDirectEntity() == source.getEntity()
                && ((TensuraDamageSource) source).tensura$getElement() == null;
    }
}
