package drarivio.mobhealthbar;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.resources.Identifier;

/**
 * Drawing helpers for the health bar.
 */
public class GuiHelper {
    // Texture, depth and blend state travel with each render type and pipeline, so these four have nothing to set.
    public static void bind(Identifier texture) {
    }

    public static void enableDepthTest() {
    }

    public static void disableDepthTest() {
    }

    public static void disableBlend() {
    }

    /**
     * Draws text in the world at the current pose, full bright. The colour is made opaque, as
     * callers pass plain RGB.
     */
    public static void drawString(PoseStack poseStack, Font font, String text, int x, int y, int color, boolean shadow) {
        // OR-ing in 0xff000000 makes the alpha 255, so plain RGB such as 0xffffff is not drawn
        // fully transparent; 15728880 is the packed full-bright light.
        font.drawInBatch(text, x, y, color | 0xff000000, shadow, poseStack.last().pose(),
                Minecraft.getInstance().renderBuffers().bufferSource(), Font.DisplayMode.NORMAL, 0, 15728880);
    }
}
