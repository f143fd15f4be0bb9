// Stand-in for Minecraft's RandomSource: a seeded Random.
package net.minecraft.util;

public interface RandomSource {
    int nextInt(int bound);
    int nextInt();
    float nextFloat();
    double nextDouble();
    static RandomSource create(long seed) {
        // A java.util.Random; the game's create returns a LegacyRandomSource.
        class Source extends java.util.Random implements RandomSource { Source() { super(seed); } }
        return new Source();
    }
}
