// Stand-in for Minecraft's EntityType: entity kinds.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.*;
import net.minecraft.world.entity.ai.attributes.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Describes an entity kind by its size, eye height, tracking range and factory, and registers the
 * two kinds and their default attributes in bootstrap.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = Builder.<Player>of((t, l) -> null, MobCategory.MISC).sized(0.6F, 1.8F).eyeHeight(1.62F).build("player");
    public static final EntityType<Zombie> ZOMBIE = Builder.of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F).eyeHeight(1.74F).clientTrackingRange(8).build("zombie");
    EntityFactory<T> factory;
    SpawnPlacements.SpawnPredicate<T> spawnPredicate;
    float width, height, eyeHeight;
    /**
     * Stays 0 when the builder sets no range, where Minecraft's default is 5 chunks.
     */
    int trackingRange;
    public static void bootstrap() {
        BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.parse("player"), PLAYER);
        BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.parse("zombie"), ZOMBIE);
        DefaultAttributes.put(PLAYER, AttributeSupplier.builder().add(ATTACK_DAMAGE, 1).build());
        DefaultAttributes.put(ZOMBIE, Mob.createMobAttributes().add(ATTACK_DAMAGE, 3).add(MOVEMENT_SPEED, 0.23).add(FOLLOW_RANGE, 35).build());
    }
    public static ResourceLocation getKey(EntityType<?> type) { return BuiltInRegistries.ENTITY_TYPE.getKey(type); }
    public T create(Level level) { return factory.create(this, level); }
    public T spawn(net.minecraft.server.level.ServerLevel level, net.minecraft.core.BlockPos pos, MobSpawnType spawnType) {
        T e = create(level);
        e.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, net.minecraft.util.Mth.wrapDegrees(level.getRandom().nextFloat() * 360F), 0);
        if (e instanceof Mob mob) mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), spawnType, null);
        level.addFreshEntity(e);
        return e;
    }
    public boolean is(TagKey<EntityType<?>> tag) { return TagLoader.contains(tag, getKey(this)); }
    public int clientTrackingRange() { return trackingRange; }
    public String toString() { return getKey(this).toString(); }
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> entityType, Level level); }
    public static class Builder<T extends Entity> {
        EntityType<T> type = new EntityType<>();
        /**
         * The mob category is dropped here, unlike Minecraft, which keeps it on the type.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { var b = new Builder<T>(); b.type.factory = factory; return b; }
        public Builder<T> sized(float width, float height) { type.width = width; type.height = height; return this; }
        public Builder<T> eyeHeight(float eyeHeight) { type.eyeHeight = eyeHeight; return this; }
        /**
         * fireImmune and updateInterval record nothing here, unlike Minecraft's builder.
         */
        public Builder<T> fireImmune() { return this; }
        public Builder<T> clientTrackingRange(int clientTrackingRange) { type.trackingRange = clientTrackingRange; return this; }
        public Builder<T> updateInterval(int updateInterval) { return this; }
        public EntityType<T> build(String key) { return type; }
    }
}
