// Stand-in for Minecraft's BlockState: air or a solid block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Holds only a shape; Minecraft's BlockState also carries a block and properties.
 */
public record BlockState(VoxelShape shape) {
    public static final BlockState AIR = new BlockState(VoxelShape.EMPTY);
    public static final BlockState STONE = new BlockState(VoxelShape.BLOCK);

    public VoxelShape m_60812_(Level level, BlockPos pos) { return this.shape; }
}
