// Stand-in for Minecraft's EntityAttachments: one name-tag point, centred on top of the box, so the
// yaw does not move it.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public class EntityAttachments {
    private final float height;

    EntityAttachments(float height) {
        this.height = height;
    }

    /** The point of that attachment with this index, or null when there is none. */
    public Vec3 getNullable(EntityAttachment attachment, int index, float yRot) {
        return index == 0 ? new Vec3(0, height, 0) : null;
    }
}
