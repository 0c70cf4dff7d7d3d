package drarivio.mobhealthbar.buttons.normalbutton;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * A labelled toggle of the settings screen. It keeps the state it shows, starting from the flag's
 * value when the screen is built: the "on" picture at v 0, the "off" picture one height below.
 */
public class OldButton extends Button {
    private static final Identifier TEXTURE = Identifier.tryBuild("mobhealthbar", "textures/gui/old_button.png");

    /**
     * Set at construction and flipped only by clicks; it is never read back from the setting.
     */
    private boolean on;

    public OldButton(int x, int y, int width, int height, Component message, OnPress onPress, boolean on) {
        super(x, y, width, height, message, onPress, DEFAULT_NARRATION);
        this.on = on;
    }

    /**
     * Flips the shown state when a left click falls on the button, as that click presses it. It does
     * not press: the screen's own click dispatch does, once.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only a left click on the button flips the state; any other click leaves it and returns
        // false.
        if (button == 0 && this.isMouseOver(mouseX, mouseY)) {
            this.on = !this.on;
            return true;
        }
        return false;
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partialTick) {
        Font font = Minecraft.getInstance().font;
        // "On" is read at v 0 and "off" one height down, so a 20-high toggle that is off reads
        // rows 20..39.
        gui.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, this.getX(), this.getY(), 0, this.on ? 0 : this.height,
                this.width, this.height, 256, 256);
        String label = this.getMessage().getString();
        // The label is centred, and 8 is the glyph height; for a 46 x 20 button with a 26-wide
        // label it is drawn at x + 10, y + 6, with halves rounded down.
        gui.text(font, label, this.getX() + (this.width - font.width(label)) / 2, this.getY() + (this.height - 8) / 2,
                0xffffffff, true);
    }
}
