// Stand-in for Minecraft's Path: the stand-in navigation walks straight to its target.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

public record Path(BlockPos target) { }
