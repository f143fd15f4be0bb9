// Stand-in for Minecraft's Level: entities, time.
package net.minecraft.world.level;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.HostLog;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public abstract class Level implements LevelAccessor {
    public final boolean isClientSide;
    protected final RandomSource random;
    protected final List<Entity> entities = new CopyOnWriteArrayList<>();
    protected long gameTime;
    DamageSources damageSources;
    protected Level(boolean isClientSide, long seed) { this.isClientSide = isClientSide; random = RandomSource.create(seed); }
    public abstract boolean addFreshEntity(Entity entity);
    public boolean isClientSide() { return isClientSide; }
    public long getGameTime() { return gameTime; }
    public RandomSource getRandom() { return random; }
    public RegistryAccess registryAccess() { return BuiltInRegistries.ACCESS; }
    public DamageSources damageSources() { return damageSources != null ? damageSources : (damageSources = new DamageSources(registryAccess())); }
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(1.5F); }
    public void broadcastEntityEvent(Entity entity, byte state) { HostLog.print("entity event " + state + " for " + entity); entity.handleEntityEvent(state); }
    public void playSound(Entity entity, SoundEvent sound, float volume, float pitch) { HostLog.print("sound " + sound.getLocation() + " from " + entity); }
    public List<Entity> getEntities() { return getEntitiesOfClass(Entity.class, null, e -> true); }
    public Entity getEntity(int id) { return getEntities().stream().filter(e -> e.getId() == id).findFirst().orElse(null); }
    public Entity getEntity(UUID uuid) { return getEntities().stream().filter(e -> e.getUUID().equals(uuid)).findFirst().orElse(null); }
    public List<ServerPlayer> players() { return getEntitiesOfClass(ServerPlayer.class, null, p -> true); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB area, Predicate<? super T> filter) {
        return entities.stream().filter(e -> clazz.isInstance(e) && !e.isRemoved() && (area == null || e.getBoundingBox().intersects(area))).map(clazz::cast).filter(filter).toList();
    }
    public boolean hasChunksAt(BlockPos from, BlockPos to) { return true; }
    public boolean noCollision(Entity entity, AABB collisionBox) { return true; }
    public boolean containsAnyLiquid(AABB bb) { return false; }
    public BlockHitResult clip(ClipContext context) { return BlockHitResult.miss(context.getTo()); }
}
