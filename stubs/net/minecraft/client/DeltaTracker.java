// Stand-in for Minecraft's DeltaTracker. The stand-in world does not move between ticks, so each
// frame is taken at the end of its tick.
package net.minecraft.client;

public class DeltaTracker {
    public float getGameTimeDeltaPartialTick(boolean runsNormally) {
        return 1.0F;
    }
}
