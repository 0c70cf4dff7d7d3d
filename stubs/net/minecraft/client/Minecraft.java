// Stand-in for Minecraft's client: the world, the player, the camera and the open screen. As in
// Minecraft, the one constructed last is the instance.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;

    public final Font font = new Font();
    public LocalPlayer player;
    public Level level;
    public Screen screen;
    /** The GUI-scaled window size that screens are opened at. */
    public int guiWidth = 320;
    public int guiHeight = 240;
    private Entity cameraEntity;
    private final DeltaTracker deltaTracker = new DeltaTracker();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final RenderBuffers renderBuffers = new RenderBuffers();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    /**
     * Unlike Minecraft, this stub neither calls removed on the old screen nor swaps a null screen
     * for another one; it stores the screen and inits it at the fixed GUI size.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(guiWidth, guiHeight);
        }
    }

    public Entity getCameraEntity() {
        return cameraEntity;
    }

    public void setCameraEntity(Entity cameraEntity) {
        this.cameraEntity = cameraEntity;
    }

    public DeltaTracker getDeltaTracker() {
        return deltaTracker;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    public RenderBuffers renderBuffers() {
        return renderBuffers;
    }
}
