// Stand-in for Minecraft's Attribute: only its identity matters to the mod.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
