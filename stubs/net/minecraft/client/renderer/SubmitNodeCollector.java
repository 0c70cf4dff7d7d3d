// Stand-in for Minecraft's SubmitNodeCollector: runs each submitted geometry at once against a
// vertex consumer that keeps the vertices, with the render type's texture, instead of rendering.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;

public class SubmitNodeCollector {
    public interface CustomGeometryRenderer {
        void render(PoseStack.Pose pose, VertexConsumer buffer);
    }

    public record Vertex(float x, float y, float z, float u, float v) {
    }

    public record Geometry(Identifier texture, List<Vertex> vertices) {
    }

    public final List<Geometry> submitted = new ArrayList<>();

    public void submitCustomGeometry(PoseStack poseStack, RenderType renderType, CustomGeometryRenderer renderer) {
        List<Vertex> vertices = new ArrayList<>();
        // Colour, overlay, light and normal are dropped.
        renderer.render(poseStack.last(), (x, y, z, color, u, v, overlay, light, nx, ny, nz) -> vertices.add(new Vertex(x, y, z, u, v)));
        submitted.add(new Geometry(renderType.texture(), vertices));
    }
}
