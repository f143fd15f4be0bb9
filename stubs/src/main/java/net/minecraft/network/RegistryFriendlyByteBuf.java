// Stand-in for Minecraft's RegistryFriendlyByteBuf: payload buffer.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    public RegistryFriendlyByteBuf(io.netty.buffer.ByteBuf source) { super(source); }
}
