// Stand-in for Tensura's TensuraDamageSource: the fields Tensura adds to every damage source.
package io.github.manasmods.tensura.damage;

import io.github.manasmods.tensura.ability.magic.Element;

public interface TensuraDamageSource {
    boolean tensura$isDodgeBypass();
    void tensura$setDodgeBypass(boolean bypass);
    Element tensura$getElement();
    void tensura$setElement(Element element);
    float tensura$getBarrierBypassLevel();
    void tensura$setBarrierBypassLevel(float level);
}
