// Stand-in for Minecraft's ServerLevel: tick, tracking, spawns.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.HostLog;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
    final Map<Entity, Set<ServerPlayer>> seenBy = new HashMap<>();
    public ServerLevel(long seed) { super(false, seed); }
    public ServerLevel getLevel() { return this; }
    public void tick() {
        gameTime++;
        for (Entity e : entities) if (!e.isRemoved()) { e.tick(); NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(e)); }
        for (Entity e : entities) { track(e); if (e.isRemoved()) entities.remove(e); }
        NaturalSpawner.tick(this);
    }
    public boolean addFreshEntity(Entity entity) {
        if (entity.isRemoved() || entities.contains(entity)) return false;
        entity.setLevel(this);
        entities.add(entity);
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        track(entity);
        return true;
    }
    private void track(Entity e) {
        Set<ServerPlayer> seen = seenBy.computeIfAbsent(e, k -> new LinkedHashSet<>()), all = new LinkedHashSet<>(seen);
        all.addAll(players());
        double range = e.getType().clientTrackingRange() * 16.0;
        for (ServerPlayer p : all) {
            double dx = p.getX() - e.getX(), dz = p.getZ() - e.getZ();
            boolean in = p != e && !p.isRemoved() && !e.isRemoved() && dx * dx + dz * dz <= range * range;
            if (in && seen.add(p)) e.startSeenByPlayer(p);
            else if (!in && seen.remove(p)) e.stopSeenByPlayer(p);
        }
        if (e.isRemoved()) seenBy.remove(e);
    }
    public <T extends ParticleOptions> int sendParticles(T type, double posX, double posY, double posZ, int particleCount, double xOffset, double yOffset, double zOffset, double speed) {
        HostLog.print(String.format(Locale.ROOT, "particles %s x%d at %.1f %.1f %.1f", type, particleCount, posX, posY, posZ));
        return (int) players().stream().filter(p -> p.distanceToSqr(posX, posY, posZ) < 32 * 32).count();
    }
}
