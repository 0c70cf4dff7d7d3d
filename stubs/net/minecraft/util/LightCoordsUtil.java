// Stand-in for Minecraft's LightCoordsUtil: packed light is block light << 4 | sky light << 20.
package net.minecraft.util;

public class LightCoordsUtil {
    /** Raises both block and sky light to at least the emission. */
    public static int lightCoordsWithEmission(int packedLight, int emission) {
        int block = Math.max((packedLight & 0xFFFF) >> 4, emission);
        int sky = Math.max(packedLight >> 20 & 0xF, emission);
        return block << 4 | sky << 20;
    }
}
