// Stand-in for Minecraft's Direction, horizontal ones in yaw order.
package net.minecraft.core;

public enum Direction {
    SOUTH(0, 1), WEST(-1, 0), NORTH(0, -1), EAST(1, 0);

    final int stepX;
    final int stepZ;

    Direction(int stepX, int stepZ) { this.stepX = stepX; this.stepZ = stepZ; }

    public static Direction fromYRot(double yRot) { return values()[Math.floorMod((int) Math.floor(yRot / 90.0D + 0.5D), 4)]; }
}
