// Stand-in for Minecraft's ServerLevelAccessor.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Declares five methods and extends nothing, unlike Minecraft's, which extends LevelAccessor.
 */
public interface ServerLevelAccessor {
    Level m_6018_();

    Difficulty m_46791_();

    boolean m_45527_(BlockPos pos);

    int m_5736_();

    BlockState m_8055_(BlockPos pos);
}
