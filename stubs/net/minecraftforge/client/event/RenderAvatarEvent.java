// Stand-in for Forge's RenderAvatarEvent, fired around rendering a player's avatar.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.state.EntityRenderState;

public class RenderAvatarEvent {
    private final EntityRenderState state;

    protected RenderAvatarEvent(EntityRenderState state) {
        this.state = state;
    }

    public EntityRenderState getState() {
        return state;
    }

    public static class Post extends RenderAvatarEvent {
        public Post(EntityRenderState state) {
            super(state);
        }
    }
}
