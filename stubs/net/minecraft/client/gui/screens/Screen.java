// Stand-in for Minecraft's Screen: its widgets, the click handed to the widget under it, and
// drawing the widgets. Focus and keyboard navigation are the host's.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    public int width;
    public int height;
    protected Minecraft minecraft;
    protected Font font;
    private final List<Button> children = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    /** Opens the screen at a size: its widgets are built anew. */
    public final void init(int width, int height) {
        this.minecraft = Minecraft.getInstance();
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        this.children.clear();
        this.init();
    }

    protected void init() {
    }

    protected <T extends Button> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        for (Button child : children) {
            if (child.mouseClicked(event, doubleClick)) {
                return true;
            }
        }
        return false;
    }

    /**
     * This always returns false, unlike Minecraft's Screen, which closes on Escape when
     * shouldCloseOnEsc allows and moves focus on Tab.
     */
    public boolean keyPressed(KeyEvent event) {
        return false;
    }

    public boolean shouldCloseOnEsc() {
        return true;
    }

    public void onClose() {
        minecraft.setScreen(null);
    }

    public void extractRenderState(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partialTick) {
        for (Button child : children) {
            child.extractRenderState(gui, mouseX, mouseY, partialTick);
        }
    }

    public boolean isPauseScreen() {
        return true;
    }
}
