// Stand-in for Minecraft's AttributeInstance: one entity's instance of an attribute; the mod only
// asks whether the entity has it.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
}
