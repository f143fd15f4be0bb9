// Stand-in for NeoForge's PayloadRegistrar: records each payload's codec and client handler.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.HostLog;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    private static final Map<ResourceLocation, Registration<?>> CLIENTBOUND = new HashMap<>();
    public PayloadRegistrar(String version) {}

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
        if (CLIENTBOUND.putIfAbsent(type.id(), new Registration<>(reader, handler)) != null)
            throw new IllegalStateException("Payload " + type.id() + " registered twice");
        return this;
    }

    public static void sendToClient(CustomPacketPayload payload, IPayloadContext context) {
        ResourceLocation id = payload.type().id();
        Registration<?> registration = CLIENTBOUND.get(id);
        if (registration == null) throw new IllegalStateException("Unknown payload " + id);
        registration.deliver(payload, context);
        HostLog.print("payload received " + id);
    }

    private record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        @SuppressWarnings("unchecked")
        void deliver(CustomPacketPayload payload, IPayloadContext context) {
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
            codec.encode(buf, (T) payload);
            T decoded = codec.decode(buf);
            buf.release();
            handler.handle(decoded, context);
        }
    }
}
