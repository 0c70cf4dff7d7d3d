// Stand-in for Minecraft's EntityType: the registered id, name and size of a kind of entity.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {
    public static final EntityType<Mob> ZOMBIE = new EntityType<>("zombie", "Zombie", 0.6F, 1.95F, 1.74F);
    public static final EntityType<Mob> SKELETON = new EntityType<>("skeleton", "Skeleton", 0.6F, 1.99F, 1.74F);
    public static final EntityType<Player> PLAYER = new EntityType<>("player", "Player", 0.6F, 1.8F, 1.62F);

    private final Holder<EntityType<?>> holder;
    private final String name;
    final float width;
    final float height;
    final float eyeHeight;

    public EntityType(String path, String name, float width, float height, float eyeHeight) {
        this.holder = new Holder<>(new ResourceKey<>(Identifier.tryBuild("minecraft", path)));
        this.name = name;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    public Holder<EntityType<?>> builtInRegistryHolder() {
        return holder;
    }

    /**
     * Gives the literal name here, while Minecraft's EntityType gives a translatable component
     * built from the type's description id.
     */
    public Component getDescription() {
        return Component.literal(name);
    }
}
