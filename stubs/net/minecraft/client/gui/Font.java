// Stand-in for Minecraft's Font: every character is 6 pixels wide, and the text drawn in the world
// is kept with its place instead of being rendered.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class Font {
    public enum DisplayMode {
        NORMAL
    }

    /** A text drawn in the world, at the place its pose put it. */
    public record Drawn(String text, Vector3f position, int color) {
    }

    public final List<Drawn> drawn = new ArrayList<>();

    public int width(String text) {
        return text.length() * 6;
    }

    /**
     * Shadow and background are dropped, which Minecraft's Font draws.
     */
    public void drawInBatch(String text, float x, float y, int color, boolean shadow, Matrix4f pose,
            MultiBufferSource buffers, DisplayMode mode, int backgroundColor, int packedLight) {
        drawn.add(new Drawn(text, pose.transformPosition(x, y, 0.0F, new Vector3f()), color));
    }
}
