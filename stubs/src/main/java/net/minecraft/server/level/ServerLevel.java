// Stand-in for Minecraft's ServerLevel: tick, tracking, spawns.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Runs a reduced server world whose tick advances game time, ticks each live entity, updates which
 * players see each entity and runs spawning, with no chunk loading as Minecraft has.
 */
public class ServerLevel extends Level implements ServerLevelAccessor {
    Map<Entity, Set<ServerPlayer>> seenBy = new HashMap<>();
    public ServerLevel(long seed) { super(seed); }
    public void tick() {
        gameTime++;
        for (Entity e : entities) if (!e.isRemoved()) { e.tick(); NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.EntityTickEvent.Post(e)); }
        for (Entity e : entities) { track(e); if (e.isRemoved()) entities.remove(e); }
        NaturalSpawner.tick(this);
    }
    public boolean addFreshEntity(Entity entity) {
        if (entity.isRemoved() || entities.contains(entity)) return false;
        entity.setLevel(this);
        entities.add(entity);
        NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.EntityJoinLevelEvent(entity, this));
        track(entity);
        return true;
    }
    public int reload() {
        var loaded = new ArrayList<Entity>();
        for (Entity e : getEntities()) if (!(e instanceof ServerPlayer)) {
            var tag = e.saveWithoutId(new net.minecraft.nbt.CompoundTag());
            e.remove(Entity.RemovalReason.UNLOADED_TO_CHUNK);
            track(e);
            entities.remove(e);
            Entity copy = e.getType().create(this);
            copy.load(tag);
            loaded.add(copy);
        }
        loaded.forEach(this::addFreshEntity);
        return loaded.size();
    }
    private void track(Entity e) {
        Set<ServerPlayer> seen = seenBy.computeIfAbsent(e, k -> new HashSet<>());
        for (ServerPlayer p : players()) {
            boolean in = p != e && !e.isRemoved() && Math.hypot(p.getX() - e.getX(), p.getZ() - e.getZ()) <= e.getType().clientTrackingRange() * 16;
            if (in && seen.add(p)) e.startSeenByPlayer(p);
            else if (!in && seen.remove(p)) e.stopSeenByPlayer(p);
        }
        if (e.isRemoved()) seenBy.remove(e);
    }
    public <T extends net.minecraft.core.particles.ParticleOptions> int sendParticles(T type, double posX, double posY, double posZ, int particleCount, double xOffset, double yOffset, double zOffset, double speed) {
        // Sends no particle packets, unlike Minecraft; it only logs the call and counts players
        // within 32 blocks.
        net.minecraft.server.HostLog.print(String.format(Locale.ROOT, "particles %s x%d at %.1f %.1f %.1f", type, particleCount, posX, posY, posZ));
        return (int) players().stream().filter(p -> p.distanceToSqr(posX, posY, posZ) < 32 * 32).count();
    }
}
