/*
 * Holds on the client the set of boss UUIDs the server has asked to track. register attaches the
 * payload handler under version "1", contains answers lookups for the display, and clear empties
 * the set.
 */
package dev.fenlelio.leon.network;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/** Client-side UUID subscriptions for Leon's boss-bar display. */
public final class LeonBossBars {
    /**
     * A plain HashSet with no synchronisation.
     */
    private static final Set<UUID> TRACKED = new HashSet<>();

    private LeonBossBars() {}

    public static void register(RegisterPayloadHandlersEvent event) {
        event.registrar("1").playToClient(LeonBossBarPayload.TYPE, LeonBossBarPayload.STREAM_CODEC,
                (payload, context) -> {
                    // Tracking the same UUID twice keeps a single entry, and removing an unknown
                    // UUID does nothing.
                    if (payload.tracked()) TRACKED.add(payload.bossId());
                    else TRACKED.remove(payload.bossId());
                });
    }

    public static boolean contains(UUID id) {
        return TRACKED.contains(id);
    }

    public static void clear() {
        TRACKED.clear();
    }
}
