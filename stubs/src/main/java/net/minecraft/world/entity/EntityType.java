// Stand-in for Minecraft's EntityType: factory, size, category and tracking range of an entity kind.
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
    public static final EntityType<Player> PLAYER = Builder.<Player>of((type, level) -> null, MobCategory.MISC)
            .sized(0.6F, 1.8F).eyeHeight(1.62F).clientTrackingRange(32).build("player");
    public static final EntityType<Zombie> ZOMBIE = Builder.of(Zombie::new, MobCategory.MONSTER)
            .sized(0.6F, 1.95F).eyeHeight(1.74F).clientTrackingRange(8).build("zombie");
    private static boolean bootstrapped;
    private final Builder<T> b;
    private final String key;

    private EntityType(Builder<T> b, String key) { this.b = b; this.key = key; }

    public static void bootstrap() {
        if (bootstrapped) return;
        bootstrapped = true;
        BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.parse("player"), PLAYER);
        BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.parse("zombie"), ZOMBIE);
        DefaultAttributes.put(PLAYER, Player.createAttributes().build());
        DefaultAttributes.put(ZOMBIE, Zombie.createAttributes().build());
    }

    public static ResourceLocation getKey(EntityType<?> type) {
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
        return id != null ? id : ResourceLocation.parse(type.key);
    }

    public T create(Level level) { return b.factory.create(this, level); }

    public T spawn(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
        T entity = create(level);
        if (entity == null) return null;
        entity.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, Mth.wrapDegrees(level.getRandom().nextFloat() * 360F), 0);
        if (entity instanceof Mob mob) mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), spawnType, null);
        level.addFreshEntity(entity);
        return entity;
    }

    public boolean is(TagKey<EntityType<?>> tag) { return TagLoader.contains(tag, getKey(this)); }
    public String getDescriptionId() { ResourceLocation id = getKey(this); return "entity." + id.getNamespace() + "." + id.getPath(); }
    public float getWidth() { return b.width; }
    public float getHeight() { return b.height; }
    public float getEyeHeight() { return b.eyeHeight < 0 ? b.height * 0.85F : b.eyeHeight; }
    public MobCategory getCategory() { return b.category; }
    public int clientTrackingRange() { return b.trackingRange; }

    @Override
    public String toString() { return getKey(this).toString(); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> entityType, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F, eyeHeight = -1;
        private int trackingRange = 5;

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> sized(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder<T> eyeHeight(float eyeHeight) { this.eyeHeight = eyeHeight; return this; }
        public Builder<T> fireImmune() { return this; }
        public Builder<T> clientTrackingRange(int range) { trackingRange = range; return this; }
        public Builder<T> updateInterval(int interval) { return this; }
        public EntityType<T> build(String key) { return new EntityType<>(this, key); }
    }
}
