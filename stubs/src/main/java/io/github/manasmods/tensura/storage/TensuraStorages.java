// Stand-in for Tensura's TensuraStorages: EP, slots, magicules.
package io.github.manasmods.tensura.storage;

import com.google.gson.*;
import io.github.manasmods.manascore.skill.api.*;
import io.github.manasmods.tensura.storage.ability.IAbility;
import io.github.manasmods.tensura.storage.ep.IExistence;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.HostLog;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class TensuraStorages {
    private static final Map<String, JsonObject> EPS = new HashMap<>();
    private static final Map<LivingEntity, Data> DATA = new WeakHashMap<>();
    public static IAbility getAbilityFrom(LivingEntity entity) { return data(entity); }
    public static IExistence getExistenceFrom(LivingEntity entity) { return data(entity); }
    private static Data data(LivingEntity entity) { return DATA.computeIfAbsent(entity, Data::new); }
    public static void loadEntityEP(JsonObject json) { EPS.put(json.get("entity").getAsString(), json); }
    public static void onJoin(EntityJoinLevelEvent event) { if (event.getEntity() instanceof LivingEntity entity) data(entity); }

    static class Data implements IAbility, IExistence {
        final Map<Integer, ManasSkill> slots = new HashMap<>();
        final String name;
        double magicule;
        Data(LivingEntity entity) {
            name = entity.toString();
            JsonObject ep = EPS.get(entity.getType().toString());
            if (ep == null) return;
            double min = ep.get("minEP").getAsDouble();
            magicule = min + entity.getRandom().nextDouble() * (ep.get("maxEP").getAsDouble() - min);
            for (JsonElement id : ep.getAsJsonArray("skills")) SkillAPI.getSkillsFrom(entity).learnSkill(SkillAPI.SKILLS.get(ResourceLocation.parse(id.getAsString())));
        }
        public void setAbilitySlot(int slot, ManasSkill skill, int mode) { slots.put(slot, skill); }
        public double getMagicule() { return magicule; }
        public void setMagicule(double magicule) { HostLog.print("magicules of %s: %.0f -> %.0f".formatted(name, this.magicule, magicule)); this.magicule = magicule; }
        public void markDirty() {}
    }
}
