// Stand-in for Minecraft's EntityRenderState: what a renderer extracted from an entity for a frame.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.network.chat.Component;

public class EntityRenderState {
    public Component nameTag;
}
