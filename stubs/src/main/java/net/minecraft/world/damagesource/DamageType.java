// Stand-in for Minecraft's DamageType: names the death message of a kind of damage.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
