// Stand-in for Tensura's TensuraStorages: EP, slots, magicules.
package io.github.manasmods.tensura.storage;

import com.google.gson.*;
import io.github.manasmods.manascore.skill.api.*;
import io.github.manasmods.tensura.storage.ability.IAbility;
import io.github.manasmods.tensura.storage.ep.IExistence;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.HostLog;
import net.minecraft.world.entity.LivingEntity;

public class TensuraStorages {
    private static final Map<ResourceLocation, JsonObject> EPS = new HashMap<>();
    private static final Map<LivingEntity, Data> DATA = new WeakHashMap<>();
    public static IAbility getAbilityFrom(LivingEntity entity) { return data(entity); }
    public static IExistence getExistenceFrom(LivingEntity entity) { return data(entity); }
    private static Data data(LivingEntity entity) { return DATA.computeIfAbsent(entity, e -> new Data(e.toString())); }
    public static void loadEntityEP(JsonObject json) { EPS.put(ResourceLocation.parse(json.get("entity").getAsString()), json); }
    public static void onJoin(LivingEntity entity) {
        Data data = data(entity);
        JsonObject ep = EPS.get(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()));
        if (data.rolled || ep == null) return;
        data.rolled = true;
        double min = ep.get("minEP").getAsDouble();
        data.magicule = min + entity.getRandom().nextDouble() * (ep.get("maxEP").getAsDouble() - min);
        if (ep.has("skills")) for (JsonElement id : ep.getAsJsonArray("skills")) {
            ManasSkill skill = SkillAPI.SKILLS.get(ResourceLocation.parse(id.getAsString()));
            if (skill != null) SkillAPI.getSkillsFrom(entity).learnSkill(skill);
        }
    }

    private static final class Data implements IAbility, IExistence {
        private final Map<Integer, ManasSkill> slots = new HashMap<>();
        private double magicule;
        private boolean rolled;
        private final String name;
        Data(String name) { this.name = name; }
        public void setAbilitySlot(int slot, ManasSkill skill, int mode) { slots.put(slot, skill); }
        public double getMagicule() { return magicule; }
        public void setMagicule(double magicule) { HostLog.print("magicules of %s: %.0f -> %.0f".formatted(name, this.magicule, magicule)); this.magicule = magicule; }
        public void markDirty() {}
    }
}
