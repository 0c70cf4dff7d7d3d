// Stand-in for Minecraft's LocalPlayer: the player this client plays, with survival reach.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level, String profileName) {
        super(level, profileName);
    }

    /**
     * These are fixed; Minecraft's come from attributes.
     */
    public double blockInteractionRange() {
        return 4.5;
    }

    public double entityInteractionRange() {
        return 3.0;
    }
}
