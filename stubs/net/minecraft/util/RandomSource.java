// Stand-in for Minecraft's RandomSource, backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public final class RandomSource {
    private final Random random = new Random();

    public static RandomSource m_216327_() { return new RandomSource(); }

    public double m_188500_() { return this.random.nextDouble(); }

    public float m_188501_() { return this.random.nextFloat(); }

    public int m_188503_(int bound) { return this.random.nextInt(bound); }
}
