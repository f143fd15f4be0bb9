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
    private final Entity directEntity, causingEntity;
    private Element element;
    private float barrierBypassLevel;
    private boolean dodgeBypass;
    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) { this.type = type; this.directEntity = directEntity; this.causingEntity = causingEntity; }
    public DamageSource(Holder<DamageType> type, Entity entity) { this(type, entity, entity); }
    public DamageSource(Holder<DamageType> type) { this(type, null, null); }
    public Entity getEntity() { return causingEntity; }
    public Entity getDirectEntity() { return directEntity; }
    public Holder<DamageType> typeHolder() { return type; }
    public DamageType type() { return type.value(); }
    public String getMsgId() { return type().msgId(); }
    private ResourceLocation id() { return BuiltInRegistries.DAMAGE_TYPE.getKey(type.value()); }
    public boolean is(TagKey<DamageType> tag) { return TagLoader.contains(tag, id()); }
    public boolean is(ResourceKey<DamageType> key) { return key.location().equals(id()); }
    public Component getLocalizedDeathMessage(LivingEntity victim) { return Component.translatable("death.attack." + getMsgId(), causingEntity == null ? new Object[]{victim.getDisplayName()} : new Object[]{victim.getDisplayName(), causingEntity.getDisplayName()}); }
    public boolean tensura$isDodgeBypass() { return dodgeBypass; }
    public void tensura$setDodgeBypass(boolean bypass) { dodgeBypass = bypass; }
    public void tensura$setElement(Element element) { this.element = element; }
    public Element tensura$getElement() { return element; }
    public void tensura$setBarrierBypassLevel(float level) { barrierBypassLevel = level; }
    public float tensura$getBarrierBypassLevel() { return barrierBypassLevel; }
}
