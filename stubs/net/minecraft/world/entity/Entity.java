// Stand-in for Minecraft's Entity: position, size, rotation and the queries the mod makes. The
// stand-in world does not move between ticks, so the partial tick changes nothing.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private float yRot;
    private float xRot;
    private boolean invisible;
    /**
     * This defaults to true, unlike Minecraft, where a new entity's custom name is hidden until it
     * is set visible.
     */
    private boolean customNameVisible = true;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    /**
     * This always gives the type's description, unlike Minecraft, which returns the custom name
     * when one is set.
     */
    public Component getName() {
        return type.getDescription();
    }

    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    public Vec3 position() {
        return position;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public float getViewYRot(float partialTick) {
        return yRot;
    }

    public float getBbHeight() {
        return type.height;
    }

    public AABB getBoundingBox() {
        double half = type.width / 2.0;
        return new AABB(position.x - half, position.y, position.z - half,
                position.x + half, position.y + type.height, position.z + half);
    }

    public Vec3 getEyePosition(float partialTick) {
        return position.add(0, type.eyeHeight, 0);
    }

    /** The unit vector the entity looks along: yaw 0 looks to +z, pitch 90 straight down. */
    public Vec3 getViewVector(float partialTick) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** A block pick: the stand-in world has no blocks, so it misses at the end of the reach. */
    public HitResult pick(double distance, float partialTick, boolean hitFluids) {
        Vec3 view = getViewVector(partialTick);
        Vec3 end = getEyePosition(partialTick).add(view.x * distance, view.y * distance, view.z * distance);
        return BlockHitResult.miss(end, Direction.getApproximateNearest(view.x, view.y, view.z), BlockPos.containing(end));
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean isPickable() {
        return false;
    }

    public float getPickRadius() {
        return 0.0F;
    }

    /**
     * This accepts any vehicle and never leaves a previous one, unlike Minecraft, which refuses
     * some mounts and removes the rider from its old vehicle first.
     */
    public boolean startRiding(Entity vehicle) {
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public Entity getRootVehicle() {
        return vehicle == null ? this : vehicle.getRootVehicle();
    }

    public boolean canRiderInteract() {
        return false;
    }

    public List<Entity> getPassengers() {
        return passengers;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public void setCustomNameVisible(boolean visible) {
        this.customNameVisible = visible;
    }

    public EntityAttachments getAttachments() {
        return new EntityAttachments(type.height);
    }
}
