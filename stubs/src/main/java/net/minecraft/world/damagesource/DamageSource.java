// Stand-in for Minecraft's DamageSource: a damage cause.
package net.minecraft.world.damagesource;

import io.github.manasmods.tensura.ability.magic.*;
import io.github.manasmods.tensura.damage.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public class DamageSource implements TensuraDamageSource {
    private final Holder<DamageType> type;
    private final Entity direct, causing;
    private Element element;
    private float barrierBypassLevel;
    private boolean dodgeBypass;
    public DamageSource(Holder<DamageType> type, Entity direct, Entity causing) { this.type = type; this.direct = direct; this.causing = causing; }
    public DamageSource(Holder<DamageType> type, Entity entity) { this(type, entity, entity); }
    public Entity getEntity() { return causing; }
    public Entity getDirectEntity() { return direct; }
    private ResourceLocation id() { return BuiltInRegistries.DAMAGE_TYPE.getKey(type.value()); }
    public boolean is(TagKey<DamageType> tag) { return TagLoader.contains(tag, id()); }
    public boolean is(ResourceKey<DamageType> key) { return key.location().equals(id()); }
    /**
     * Always uses the base message key, with a null second argument when no entity caused the
     * damage; Minecraft switches to its .player and .item variants instead.
     */
    public Component getLocalizedDeathMessage(LivingEntity victim) { return Component.translatable("death.attack." + type.value().msgId(), victim.getDisplayName(), causing == null ? null : causing.getDisplayName()); }
    public boolean tensura$isDodgeBypass() { return dodgeBypass; }
    public void tensura$setDodgeBypass(boolean bypass) { dodgeBypass = bypass; }
    public void tensura$setElement(Element element) { this.element = element; }
    public Element tensura$getElement() { return element; }
    public void tensura$setBarrierBypassLevel(float level) { barrierBypassLevel = level; }
}
