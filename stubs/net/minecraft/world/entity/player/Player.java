// Stand-in for Minecraft's Player: a living entity named by its profile.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Concrete here and named by a bare string, while Minecraft's Player is abstract and built from a
 * GameProfile.
 */
public class Player extends LivingEntity {
    private final String profileName;

    public Player(Level level, String profileName) {
        super(EntityType.PLAYER, level);
        this.profileName = profileName;
    }

    @Override
    public Component getName() {
        return Component.literal(profileName);
    }
}
