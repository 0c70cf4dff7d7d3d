// Stand-in for Forge's RenderNameTagEvent, fired before an entity's name tag is drawn; its content
// is the name tag text Minecraft draws afterwards.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.network.chat.Component;

public class RenderNameTagEvent {
    private final EntityRenderState state;
    private Component content;
    private final EntityRenderer<?, ?> entityRenderer;
    private final PoseStack poseStack;
    private final SubmitNodeCollector nodeCollector;
    private final CameraRenderState cameraState;

    public RenderNameTagEvent(EntityRenderState state, Component content, EntityRenderer<?, ?> entityRenderer,
            PoseStack poseStack, SubmitNodeCollector nodeCollector, CameraRenderState cameraState) {
        this.state = state;
        this.content = content;
        this.entityRenderer = entityRenderer;
        this.poseStack = poseStack;
        this.nodeCollector = nodeCollector;
        this.cameraState = cameraState;
    }

    public EntityRenderState getState() {
        return state;
    }

    public Component getContent() {
        return content;
    }

    public void setContent(Component content) {
        this.content = content;
    }

    public EntityRenderer<?, ?> getEntityRenderer() {
        return entityRenderer;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }

    public SubmitNodeCollector getNodeCollector() {
        return nodeCollector;
    }

    public CameraRenderState getCameraState() {
        return cameraState;
    }
}
