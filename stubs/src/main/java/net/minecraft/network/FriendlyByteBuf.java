// Stand-in for Minecraft's FriendlyByteBuf: a netty buffer.
package net.minecraft.network;

import io.netty.buffer.*;
import java.util.*;

public class FriendlyByteBuf extends DuplicatedByteBuf {
    /**
     * Unlike the game's buffer, reads here do not move the source's index.
     */
    public FriendlyByteBuf(ByteBuf source) { super(source); }
    public UUID readUUID() { return new UUID(readLong(), readLong()); }
    public FriendlyByteBuf writeUUID(UUID uuid) { writeLong(uuid.getMostSignificantBits()); writeLong(uuid.getLeastSignificantBits()); return this; }
}
