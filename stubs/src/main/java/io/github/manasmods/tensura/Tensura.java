// Stand-in for Tensura's main class: content and listeners.
package io.github.manasmods.tensura;

import static io.github.manasmods.tensura.registry.effect.TensuraMobEffects.*;
import static net.minecraft.core.registries.BuiltInRegistries.*;
import io.github.manasmods.manascore.skill.api.*;
import io.github.manasmods.tensura.ability.*;
import io.github.manasmods.tensura.ability.magic.*;
import io.github.manasmods.tensura.data.TensuraTags;
import io.github.manasmods.tensura.registry.attribute.TensuraAttributes;
import io.github.manasmods.tensura.storage.TensuraStorages;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.NeoForge;

public final class Tensura {
    public static void init() {
        ITEM.register(id("moonlight"), new SwordItem(new Item.Properties()));
        TagLoader.add(ItemTags.SWORDS, List.of(id("moonlight")));
        CREATIVE_MODE_TAB.register(id("spawn_egg"), new CreativeModeTab(Component.literal("Tensura Spawn Eggs")));
        SOUND_EVENT.register(id("instant_move"), SoundEvent.createVariableRangeEvent(id("instant_move")));
        for (String name : List.of("aura_sword", "fear")) MOB_EFFECT.register(id(name), new MobEffect(name));
        TagLoader.add(TensuraTags.DamageTypes.BYPASS_DODGE, List.of(DamageTypes.GENERIC_KILL.location()));
        var barrier = TensuraAttributes.MULTILAYER_BARRIER;
        for (String name : List.of("universal_perception", "ultraspeed_regeneration", "thought_acceleration", "chant_annulment")) skill(name, new TensuraSkill(true, 0, e -> {}));
        skill("aura_sword", new TensuraSkill(true, 0, e -> e.addEffect(new MobEffectInstance(getReference(AURA_SWORD), 40))));
        skill("aura_slash", new TensuraSkill(false, 40, e -> strike(e, 150)));
        skill("hero_haki", new TensuraSkill(false, 200, e -> e.level().getEntitiesOfClass(LivingEntity.class, e.getBoundingBox().inflate(8),
                o -> o != e && o.isAlive() && e.canAttack(o)).forEach(o -> o.addEffect(new MobEffectInstance(getReference(FEAR), 200)))));
        skill("multilayer_barrier", new TensuraSkill(false, 400, e -> e.getAttribute(barrier).setBaseValue(3)) {
            public void removeAttributeModifiers(LivingEntity entity) { entity.getAttribute(barrier).setBaseValue(0); }
        });
        skill("solar_beam", new Magic(20, 100, e -> strike(e, 400)));
        skill("solar_wave", new Magic(20, 100, e -> strike(e, 250)));
        NeoForge.EVENT_BUS.addListener(TensuraStorages::onJoin);
        NeoForge.EVENT_BUS.addListener(SkillAPI::tick);
    }
    public static ResourceLocation id(String path) { return ResourceLocation.parse("tensura:" + path); }
    private static void skill(String name, ManasSkill skill) { SkillAPI.SKILLS.register(id(name), skill); }
    private static void strike(LivingEntity entity, float amount) {
        if (entity instanceof Mob mob && mob.getTarget() instanceof LivingEntity target) target.hurt(entity.damageSources().source(DamageTypes.MAGIC, entity, entity), amount);
    }
}
