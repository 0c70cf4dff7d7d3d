package drarivio.mobhealthbar.buttons.next_arrow;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Arrow that raises a setting. Its texture holds the plain arrow on top and the hovered one below.
 */
public class NextButton extends Button {
    private final Identifier texture;

    public NextButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        this(x, y, width, height, message, onPress, Identifier.tryBuild("mobhealthbar", "textures/gui/next_button.png"));
    }

    /**
     * Protected so that subclasses change only the texture, as PreviousButton does.
     */
    protected NextButton(int x, int y, int width, int height, Component message, OnPress onPress, Identifier texture) {
        super(x, y, width, height, message, onPress, DEFAULT_NARRATION);
        this.texture = texture;
    }

    /**
     * Tells whether the click falls on the button. It does not press: the screen's own click
     * dispatch does, once.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Any mouse button counts, unlike OldButton, which checks for the left button.
        return this.isMouseOver(mouseX, mouseY);
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partialTick) {
        // The plain arrow is read at v 0 and the hovered one one height down; a 20-high button
        // hovered reads rows 20..39 of the 256 x 256 sheet.
        gui.blit(RenderPipelines.GUI_TEXTURED, this.texture, this.getX(), this.getY(), 0, this.isHovered() ? this.height : 0,
                this.width, this.height, 256, 256);
    }
}
