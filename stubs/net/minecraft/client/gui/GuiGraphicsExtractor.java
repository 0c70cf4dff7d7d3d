// Stand-in for Minecraft's GuiGraphicsExtractor: keeps what a screen draws, in order, instead of
// rendering it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.resources.Identifier;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
    public record Blit(Identifier texture, int x, int y, float u, float v, int width, int height) {
    }

    public record Text(String text, int x, int y, int color) {
    }

    /** Blits, texts and the string "nextStratum" for each new layer, in the order drawn. */
    public final List<Object> drawn = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public Matrix3x2fStack pose() {
        return pose;
    }

    /**
     * Pipeline, texture size and the pose's scale are dropped; only the corner is transformed.
     */
    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        Vector2f p = pose.transformPosition(x, y, new Vector2f());
        drawn.add(new Blit(texture, (int) p.x, (int) p.y, u, v, width, height));
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        Vector2f p = pose.transformPosition(x, y, new Vector2f());
        drawn.add(new Text(text, (int) p.x, (int) p.y, color));
    }

    public void text(Font font, String text, int x, int y, int color) {
        text(font, text, x, y, color, true);
    }

    public void nextStratum() {
        drawn.add("nextStratum");
    }
}
