// Stand-in for Minecraft's EntityAttachment: the attachment points the mod asks for.
package net.minecraft.world.entity;

public enum EntityAttachment {
    NAME_TAG
}
