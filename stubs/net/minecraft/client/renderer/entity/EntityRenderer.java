// Stand-in for Minecraft's EntityRenderer: the font it draws name tags with.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

public class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    private final Font font;

    public EntityRenderer(Font font) {
        this.font = font;
    }

    public Font getFont() {
        return font;
    }
}
