// Stand-in for NeoForge's PacketDistributor: sends payloads.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        // Handles the payload in-process with the server player as receiver; nothing crosses a
        // network.
        PayloadRegistrar.sendToClient(payload, () -> player);
        for (CustomPacketPayload p : payloads) PayloadRegistrar.sendToClient(p, () -> player);
    }
}
