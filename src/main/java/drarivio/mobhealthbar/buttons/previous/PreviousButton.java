package drarivio.mobhealthbar.buttons.previous;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import drarivio.mobhealthbar.buttons.next_arrow.NextButton;

/**
 * Arrow that lowers a setting: a NextButton with the arrow pointing the other way.
 */
public class PreviousButton extends NextButton {
    public PreviousButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        // Only the texture differs; the hover layout is the same as NextButton's.
        super(x, y, width, height, message, onPress, Identifier.tryBuild("mobhealthbar", "textures/gui/previous_button.png"));
    }
}
