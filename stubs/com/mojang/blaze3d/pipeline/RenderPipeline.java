// Stand-in for Minecraft's RenderPipeline: only its name; the GPU state it sets is the renderer's.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String location) {
}
