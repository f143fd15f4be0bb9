// Stand-in for Tensura's TensuraDamageSource: damage source fields.
package io.github.manasmods.tensura.damage;

import io.github.manasmods.tensura.ability.magic.Element;

public interface TensuraDamageSource {
    boolean tensura$isDodgeBypass();
    void tensura$setElement(Element element);
    void tensura$setBarrierBypassLevel(float level);
}
