// Stand-in for Minecraft's BlockHitResult: a block miss.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
    private BlockHitResult(Vec3 location) { super(location); }
    public static BlockHitResult miss(Vec3 location) { return new BlockHitResult(location); }
}
