// Stand-in for Minecraft's Button, with what its widget base class gives it: a box that presses
// once when the screen hands it a left click inside it. Narration is the host's.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class Button {
    public interface OnPress {
        void onPress(Button button);
    }

    public interface CreateNarration {
        Component createNarrationMessage(Component message);
    }

    public static final CreateNarration DEFAULT_NARRATION = message -> message;

    private final int x;
    private final int y;
    protected final int width;
    protected final int height;
    private final Component message;
    protected final OnPress onPress;
    private boolean hovered;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress,
            CreateNarration createNarration) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public Component getMessage() {
        return message;
    }

    public boolean isHovered() {
        return hovered;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /**
     * Unlike Minecraft's button, no active or visible check and no click sound come before the
     * press.
     */
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        if (event.button() == 0 && isMouseOver(event.x(), event.y())) {
            onPress.onPress(this);
            return true;
        }
        return false;
    }

    public void extractRenderState(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partialTick) {
        hovered = isMouseOver(mouseX, mouseY);
        extractWidgetRenderState(gui, mouseX, mouseY, partialTick);
    }

    /** Minecraft's own button picture is the renderer's; each of the mod's buttons draws its own. */
    protected void extractWidgetRenderState(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partialTick) {
    }
}
