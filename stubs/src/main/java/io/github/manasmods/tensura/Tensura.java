// Stand-in for Tensura's main class: content and listeners.
package io.github.manasmods.tensura;

import io.github.manasmods.manascore.skill.api.*;
import io.github.manasmods.tensura.ability.TensuraSkill;
import io.github.manasmods.tensura.ability.magic.Magic;
import io.github.manasmods.tensura.registry.attribute.TensuraAttributes;
import io.github.manasmods.tensura.registry.effect.TensuraMobEffects;
import io.github.manasmods.tensura.storage.TensuraStorages;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.registries.Registries;
import static net.minecraft.core.registries.BuiltInRegistries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public final class Tensura {
    public static void init() {
        ITEM.register(id("moonlight"), new SwordItem(new Item.Properties()));
        TagLoader.add(ItemTags.SWORDS, List.of(id("moonlight")));
        CREATIVE_MODE_TAB.register(id("spawn_egg"), new CreativeModeTab(Component.literal("Tensura Spawn Eggs")));
        SOUND_EVENT.register(id("instant_move"), SoundEvent.createVariableRangeEvent(id("instant_move")));
        MOB_EFFECT.register(id("aura_sword"), new MobEffect("aura_sword"));
        MOB_EFFECT.register(id("fear"), new MobEffect("fear"));
        TagLoader.add(TagKey.create(Registries.DAMAGE_TYPE, id("bypass_dodge")), List.of(ResourceLocation.parse("minecraft:generic_kill")));
        var barrier = TensuraAttributes.MULTILAYER_BARRIER;
        for (String name : List.of("universal_perception", "ultraspeed_regeneration", "thought_acceleration", "chant_annulment")) skill(name, new TensuraSkill(true, 0, (e, t) -> {}));
        skill("aura_sword", new TensuraSkill(true, 0, (e, t) -> effect(e, TensuraMobEffects.AURA_SWORD, 40)));
        skill("aura_slash", new TensuraSkill(false, 40, (e, t) -> strike(e, 150)));
        skill("hero_haki", new TensuraSkill(false, 200, (e, t) -> e.level().getEntitiesOfClass(LivingEntity.class, e.getBoundingBox().inflate(8),
                o -> o != e && o.isAlive() && e.canAttack(o) && e.distanceToSqr(o) <= 64).forEach(o -> effect(o, TensuraMobEffects.FEAR, 200))));
        skill("multilayer_barrier", new TensuraSkill(false, 400, (e, t) -> e.getAttribute(barrier).setBaseValue(3)) {
            public void removeAttributeModifiers(ManasSkillInstance instance, LivingEntity entity, int mode) { entity.getAttribute(barrier).setBaseValue(0); }
        });
        skill("solar_beam", new Magic(20, 100, (e, t) -> strike(e, 400)));
        skill("solar_wave", new Magic(20, 100, (e, t) -> strike(e, 250)));
        NeoForge.EVENT_BUS.addListener(EntityJoinLevelEvent.class, event -> { if (event.getEntity() instanceof LivingEntity living) TensuraStorages.onJoin(living); });
        NeoForge.EVENT_BUS.addListener(EntityTickEvent.Post.class, event -> { if (event.getEntity() instanceof LivingEntity living) SkillAPI.tick(living); });
    }
    private static ResourceLocation id(String path) { return ResourceLocation.parse("tensura:" + path); }
    private static void skill(String name, ManasSkill skill) { SkillAPI.SKILLS.register(id(name), skill); }
    private static void effect(LivingEntity entity, Supplier<MobEffect> effect, int ticks) { entity.addEffect(new MobEffectInstance(TensuraMobEffects.getReference(effect), ticks)); }
    private static void strike(LivingEntity entity, float amount) {
        if (entity instanceof Mob mob && mob.getTarget() != null) mob.getTarget().hurt(entity.damageSources().source(DamageTypes.MAGIC, entity, entity), amount);
    }
}
