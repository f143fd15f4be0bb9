// Stand-in for Minecraft's Level: entities, time.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.HostLog;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public abstract class Level implements LevelAccessor {
    public final boolean isClientSide = false;
    RandomSource random;
    protected List<Entity> entities = new java.util.concurrent.CopyOnWriteArrayList<>();
    protected long gameTime;
    DamageSources damageSources = new DamageSources(BuiltInRegistries.ACCESS);
    protected Level(long seed) { random = RandomSource.create(seed); }
    public abstract boolean addFreshEntity(Entity entity);
    public boolean isClientSide() { return isClientSide; }
    public long getGameTime() { return gameTime; }
    public RandomSource getRandom() { return random; }
    public RegistryAccess registryAccess() { return BuiltInRegistries.ACCESS; }
    public DamageSources damageSources() { return damageSources; }
    /**
     * Fixed at 1.5 here; Minecraft derives it from the world's difficulty, the time and local
     * inhabited time.
     */
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(1.5F); }
    public void broadcastEntityEvent(Entity entity, byte state) { HostLog.print("entity event " + state + " for " + entity); }
    public void playSound(Entity entity, net.minecraft.sounds.SoundEvent sound, float volume, float pitch) { HostLog.print("sound " + sound.getLocation() + " from " + entity); }
    public List<Entity> getEntities() { return getEntitiesOfClass(Entity.class, null, e -> true); }
    public List<ServerPlayer> players() { return getEntitiesOfClass(ServerPlayer.class, null, p -> true); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB area, java.util.function.Predicate<? super T> filter) {
        return entities.stream().filter(e -> clazz.isInstance(e) && !e.isRemoved() && (area == null || e.getBoundingBox().intersects(area))).map(clazz::cast).filter(filter).toList();
    }
    /**
     * These four always report loaded, collision-free, dry space and a miss at the ray's end,
     * where Minecraft checks chunks, blocks and fluids.
     */
    public boolean hasChunksAt(BlockPos from, BlockPos to) { return true; }
    public boolean noCollision(Entity entity, AABB collisionBox) { return true; }
    public boolean containsAnyLiquid(AABB bb) { return false; }
    public BlockHitResult clip(ClipContext context) { return BlockHitResult.miss(context.to); }
}
