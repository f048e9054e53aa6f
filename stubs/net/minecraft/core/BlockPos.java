// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int x, int y, int z) {
    public static BlockPos m_274446_(Vec3 vec) { return new BlockPos((int) Math.floor(vec.f_82479_), (int) Math.floor(vec.f_82480_), (int) Math.floor(vec.f_82481_)); }

    public int m_123342_() { return this.y; }

    public BlockPos m_6630_(int distance) { return new BlockPos(this.x, this.y + distance, this.z); }

    public BlockPos m_7494_() { return this.m_6630_(1); }

    public BlockPos m_121945_(Direction direction) { return new BlockPos(this.x + direction.stepX, this.y, this.z + direction.stepZ); }
}
