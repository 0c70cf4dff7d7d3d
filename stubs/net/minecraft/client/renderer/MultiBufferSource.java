// Stand-in for Minecraft's MultiBufferSource: the renderer's buffers, which the stand-in Font
// does not fill.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {
    }
}
