// Stand-in for Minecraft's StreamMemberEncoder: self-writing value.
package net.minecraft.network.codec;

public interface StreamMemberEncoder<O, T> {
    void encode(T value, O buffer);
}
