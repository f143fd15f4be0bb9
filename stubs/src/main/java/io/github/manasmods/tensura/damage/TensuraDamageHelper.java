// Stand-in for Tensura's TensuraDamageHelper: melee test.
package io.github.manasmods.tensura.damage;

import net.minecraft.world.damagesource.*;

public class TensuraDamageHelper {
    public static boolean isPhysicalAttack(DamageSource source) {
        return (source.is(DamageTypes.MOB_ATTACK) || source.is(DamageTypes.PLAYER_ATTACK)) && source.getDirectEntity() == source.getEntity()
                && source.tensura$getElement() == null;
    }
}
