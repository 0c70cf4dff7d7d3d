// Stand-in for Minecraft's Direction: the six faces and their unit normals.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x;
    private final int y;
    private final int z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The face whose normal is nearest to the vector's direction. */
    public static Direction getApproximateNearest(double x, double y, double z) {
        // A zero vector gives DOWN here; Minecraft's gives NORTH.
        Direction nearest = NORTH;
        double best = Double.NEGATIVE_INFINITY;
        for (Direction d : values()) {
            double dot = x * d.x + y * d.y + z * d.z;
            if (dot > best) {
                best = dot;
                nearest = d;
            }
        }
        return nearest;
    }
}
