package drarivio.mobhealthbar.buttons.on_off;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import drarivio.mobhealthbar.configs.HpBarModConfig;

/**
 * The on/off switch for health bars. It shows the current setting: the "on" picture at u 0, the
 * "off" picture one width to the right.
 */
public class OnOffButton extends Button {
    private static final Identifier TEXTURE = Identifier.tryBuild("mobhealthbar", "textures/gui/on_off_button.png");

    /**
     * Holds no state of its own: each frame it reads TOGGLE_HP_BARS, so the picture always follows
     * the setting.
     */
    public OnOffButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message, onPress, DEFAULT_NARRATION);
    }

    /**
     * Tells whether the click falls on the button. It does not press: the screen's own click
     * dispatch does, once.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Any mouse button counts; the hit test is all it does.
        return this.isMouseOver(mouseX, mouseY);
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partialTick) {
        // "Off" is read one width to the right, so a 15-wide switch that is off reads u 15..29, as
        // the screen test expects.
        gui.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, this.getX(), this.getY(), HpBarModConfig.TOGGLE_HP_BARS.get() ? 0 : this.width,
                0, this.width, this.height, 256, 256);
    }
}
