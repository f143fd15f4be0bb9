// Stand-in for NeoForge's PayloadRegistrar: codecs and handlers.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;
import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.HostLog;
import net.neoforged.neoforge.network.handling.*;

public class PayloadRegistrar {
    private static final Map<CustomPacketPayload.Type<?>, IPayloadHandler<CustomPacketPayload>> CLIENTBOUND = new HashMap<>();

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
        // Round-trips each payload through a fresh buffer and calls the handler at once, rather
        // than sending it to a client.
        CLIENTBOUND.put(type, (payload, context) -> {
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
            reader.encode(buf, (T) payload);
            handler.handle(reader.decode(buf), context);
            buf.release();
        });
        return this;
    }

    public static void sendToClient(CustomPacketPayload payload, IPayloadContext context) {
        CLIENTBOUND.get(payload.type()).handle(payload, context);
        HostLog.print("payload received " + payload.type().id());
    }
}
