// Stand-in for Forge's ForgeMod: the attribute Forge registers for name-tag distance.
package net.minecraftforge.common;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    public static final RegistryObject<Attribute> NAMETAG_DISTANCE = new RegistryObject<>(
            new Holder<>(new ResourceKey<>(Identifier.tryBuild("forge", "nametag_distance"))));
}
