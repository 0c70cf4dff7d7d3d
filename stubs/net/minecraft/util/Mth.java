// Stand-in for Minecraft's Mth: the one helper the mod calls.
package net.minecraft.util;

public class Mth {
    public static int ceil(double value) {
        int floor = (int) value;
        return value > floor ? floor + 1 : floor;
    }
}
