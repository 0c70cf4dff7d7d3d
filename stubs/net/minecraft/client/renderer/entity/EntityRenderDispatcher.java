// Stand-in for Minecraft's EntityRenderDispatcher: distances from the camera, which sits at the
// camera entity's eyes.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    public double distanceToSqr(Entity entity) {
        return Minecraft.getInstance().getCameraEntity().getEyePosition(1.0F).distanceToSqr(entity.position());
    }
}
