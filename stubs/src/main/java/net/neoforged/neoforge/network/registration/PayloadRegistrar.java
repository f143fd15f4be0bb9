// Stand-in for NeoForge's PayloadRegistrar: codecs and handlers.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.HostLog;
import net.neoforged.neoforge.network.handling.*;

public class PayloadRegistrar {
    private static final Map<ResourceLocation, BiConsumer<CustomPacketPayload, IPayloadContext>> CLIENTBOUND = new HashMap<>();

    public PayloadRegistrar(String version) {}

    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
        CLIENTBOUND.put(type.id(), (payload, context) -> {
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
            reader.encode(buf, (T) payload);
            handler.handle(reader.decode(buf), context);
            buf.release();
        });
        return this;
    }

    public static void sendToClient(CustomPacketPayload payload, IPayloadContext context) {
        CLIENTBOUND.get(payload.type().id()).accept(payload, context);
        HostLog.print("payload received " + payload.type().id());
    }
}
