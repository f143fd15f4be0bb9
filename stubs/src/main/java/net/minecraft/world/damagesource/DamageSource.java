// Stand-in for Minecraft's DamageSource: type, attacker, and Tensura's extra fields.
package net.minecraft.world.damagesource;

import io.github.manasmods.tensura.ability.magic.Element;
import io.github.manasmods.tensura.damage.TensuraDamageSource;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource implements TensuraDamageSource {
    private final Holder<DamageType> type;
    private final Entity directEntity;
    private final Entity causingEntity;
    private Element element;
    private float barrierBypassLevel;
    private boolean dodgeBypass;

    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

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

    public Component getLocalizedDeathMessage(LivingEntity victim) {
        String key = "death.attack." + getMsgId();
        return causingEntity == null ? Component.translatable(key, victim.getDisplayName())
                : Component.translatable(key, victim.getDisplayName(), causingEntity.getDisplayName());
    }

    public boolean tensura$isDodgeBypass() { return dodgeBypass; }
    public void tensura$setDodgeBypass(boolean bypass) { dodgeBypass = bypass; }
    public void tensura$setElement(Element element) { this.element = element; }
    public Element tensura$getElement() { return element; }
    public void tensura$setBarrierBypassLevel(float level) { barrierBypassLevel = level; }
    public float tensura$getBarrierBypassLevel() { return barrierBypassLevel; }
}
