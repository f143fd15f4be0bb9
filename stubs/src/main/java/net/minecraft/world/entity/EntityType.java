// Stand-in for Minecraft's EntityType: entity kinds.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.*;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = Builder.<Player>of((t, l) -> null, MobCategory.MISC).sized(0.6F, 1.8F).eyeHeight(1.62F).clientTrackingRange(32).build("player");
    public static final EntityType<Zombie> ZOMBIE = Builder.of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F).eyeHeight(1.74F).clientTrackingRange(8).build("zombie");
    EntityFactory<T> factory;
    MobCategory category;
    float width = 0.6F, height = 1.8F, eyeHeight = -1;
    int trackingRange = 5;
    String key;
    public static void bootstrap() {
        if (BuiltInRegistries.ENTITY_TYPE.getKey(PLAYER) != null) return;
        BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.parse("player"), PLAYER);
        BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.parse("zombie"), ZOMBIE);
        DefaultAttributes.put(PLAYER, Player.createAttributes().build());
        DefaultAttributes.put(ZOMBIE, Zombie.createAttributes().build());
    }
    public static ResourceLocation getKey(EntityType<?> type) { var id = BuiltInRegistries.ENTITY_TYPE.getKey(type); return id != null ? id : ResourceLocation.parse(type.key); }
    public T create(Level level) { return factory.create(this, level); }
    public T spawn(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
        T e = create(level);
        if (e == null) return null;
        e.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, Mth.wrapDegrees(level.getRandom().nextFloat() * 360F), 0);
        if (e instanceof Mob mob) mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), spawnType, null);
        level.addFreshEntity(e);
        return e;
    }
    public boolean is(TagKey<EntityType<?>> tag) { return TagLoader.contains(tag, getKey(this)); }
    public String getDescriptionId() { var id = getKey(this); return "entity." + id.getNamespace() + "." + id.getPath(); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public float getEyeHeight() { return eyeHeight < 0 ? height * 0.85F : eyeHeight; }
    public MobCategory getCategory() { return category; }
    public int clientTrackingRange() { return trackingRange; }
    public String toString() { return getKey(this).toString(); }
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> entityType, Level level); }
    public static class Builder<T extends Entity> {
        final EntityType<T> type = new EntityType<>();
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { var b = new Builder<T>(); b.type.factory = factory; b.type.category = category; return b; }
        public Builder<T> sized(float width, float height) { type.width = width; type.height = height; return this; }
        public Builder<T> eyeHeight(float eyeHeight) { type.eyeHeight = eyeHeight; return this; }
        public Builder<T> fireImmune() { return this; }
        public Builder<T> clientTrackingRange(int clientTrackingRange) { type.trackingRange = clientTrackingRange; return this; }
        public Builder<T> updateInterval(int updateInterval) { return this; }
        public EntityType<T> build(String key) { type.key = key; return type; }
    }
}
