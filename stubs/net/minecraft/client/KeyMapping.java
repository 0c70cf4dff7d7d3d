// Stand-in for Minecraft's KeyMapping: a named key with its default GLFW key, held down or not.
// The category only groups keys on Minecraft's controls screen, which is the host's.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final String name;
    private final InputConstants.Key key;
    private boolean down;

    /**
     * The category is dropped; Minecraft's KeyMapping keeps it.
     */
    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.key = new InputConstants.Key(keyCode);
    }

    public String getName() {
        return name;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }
}
