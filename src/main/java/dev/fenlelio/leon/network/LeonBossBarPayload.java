/*
 * Server-to-client packet saying whether a boss UUID should be tracked for the boss bar.
 * STREAM_CODEC writes the UUID and then the boolean through encode, and the private constructor
 * reads them back in that same order.
 */
package dev.fenlelio.leon.network;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record LeonBossBarPayload(UUID bossId, boolean tracked) implements CustomPacketPayload {
    public static final Type<LeonBossBarPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("fenlelio_leon_cromwell", "leon_boss_bar"));
    public static final StreamCodec<FriendlyByteBuf, LeonBossBarPayload> STREAM_CODEC =
            CustomPacketPayload.codec(LeonBossBarPayload::encode, LeonBossBarPayload::new);

    /**
     * The read order must match encode(), or the fields decode as wrong data.
     */
    private LeonBossBarPayload(FriendlyByteBuf buffer) {
        this(buffer.readUUID(), buffer.readBoolean());
    }

    private void encode(FriendlyByteBuf buffer) {
        buffer.writeUUID(bossId);
        buffer.writeBoolean(tracked);
    }

    @Override
    public Type<LeonBossBarPayload> type() {
        return TYPE;
    }
}
