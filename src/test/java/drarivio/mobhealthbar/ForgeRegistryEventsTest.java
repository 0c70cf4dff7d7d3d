/*
 * Checks ForgeRegistryEvents by calling its handlers directly on a StandInWorld: how the first-
 * and third-person frames choose the crosshair mob, what a name tag event draws in place of the
 * vanilla tag, which settings and mob states suppress the bar, and how the hearts style lays out
 * its rows. The config values and crosshairPickEntity are static, so each case builds a new
 * StandInWorld and relies on it starting from the same settings and mobs.
 */
package drarivio.mobhealthbar;

import static drarivio.mobhealthbar.configs.HpBarModConfig.BLACKLIST;
import static drarivio.mobhealthbar.configs.HpBarModConfig.HP_BAR_TYPE;
import static drarivio.mobhealthbar.configs.HpBarModConfig.SHOW_DAMAGED;
import static drarivio.mobhealthbar.configs.HpBarModConfig.SHOW_HOVERED_MOB;
import static drarivio.mobhealthbar.configs.HpBarModConfig.SHOW_ON_AGGRO;
import static drarivio.mobhealthbar.configs.HpBarModConfig.TOGGLE_HP_BARS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RenderAvatarEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderNameTagEvent;

import org.junit.jupiter.api.Test;

class ForgeRegistryEventsTest {
    @Test
    void firstPersonPicksTheMobAheadWithinReachAndDistance() {
        StandInWorld world = new StandInWorld();
        SHOW_HOVERED_MOB.set(true);
        ForgeRegistryEvents.renderFirstPerson(new RenderHandEvent());
        // With Hovered on and the default distance, the mob ahead is picked.
        assertSame(world.zombie, ForgeRegistryEvents.crosshairPickEntity);

        // 4, squared, is 2 blocks; the pick becomes null, so each frame overwrites it rather than
        // keeping the previous frame's zombie.
        HP_BAR_TYPE[3].set(4);
        ForgeRegistryEvents.renderFirstPerson(new RenderHandEvent());
        assertNull(ForgeRegistryEvents.crosshairPickEntity);

        HP_BAR_TYPE[3].set(4096);
        // Yaw 180 turns the player the other way, so nothing lies ahead even at full distance.
        world.player.setYRot(180);
        ForgeRegistryEvents.renderFirstPerson(new RenderHandEvent());
        assertNull(ForgeRegistryEvents.crosshairPickEntity);
    }

    @Test
    void thirdPersonPicksOnlyOnTheCamerasOwnAvatar() {
        StandInWorld world = new StandInWorld();
        SHOW_HOVERED_MOB.set(true);
        EntityRenderState avatar = new EntityRenderState();
        ForgeRegistryEvents.renderThirdPerson(new RenderAvatarEvent.Post(avatar));
        avatar.nameTag = Component.literal("Alex");
        ForgeRegistryEvents.renderThirdPerson(new RenderAvatarEvent.Post(avatar));
        // Neither an avatar without a name tag nor one named for another player leads to a pick.
        assertNull(ForgeRegistryEvents.crosshairPickEntity);

        // The avatar counts as the camera's own when its name tag equals the player's name.
        avatar.nameTag = world.player.getName();
        ForgeRegistryEvents.renderThirdPerson(new RenderAvatarEvent.Post(avatar));
        assertSame(world.zombie, ForgeRegistryEvents.crosshairPickEntity);
    }

    @Test
    void drawsTheBarNameAndHpOverAMobInsteadOfItsNameTag() {
        StandInWorld world = new StandInWorld();
        RenderNameTagEvent event = world.renderNameTag(world.zombie);
        // The bar sheet gives the frame at v 0..11 and the fill at v 12..19, ending at u 90 for 15
        // of 20 health. The background sheet then covers u 93..129.
        assertEquals(List.of("textures/gui/hpbar.png u 0..126 v 0..11", "textures/gui/hpbar.png u 0..90 v 12..19",
                "textures/gui/hpbar_bg.png u 93..129 v 0..11"), world.quads());
        assertEquals(List.of("Zombie", "15/20"), world.texts());
        // The vanilla tag is emptied and the custom name hidden, so only the mod's name and hp
        // text remain.
        assertEquals("", event.getContent().getString());
        assertFalse(world.zombie.isCustomNameVisible());
    }

    /** Renders the zombie's name tag after the setup and tells whether a bar was drawn. */
    private static boolean barDrawn(Consumer<StandInWorld> setup) {
        StandInWorld world = new StandInWorld();
        setup.accept(world);
        world.renderNameTag(world.zombie);
        // Any submitted geometry counts as a bar; text alone does not.
        return !world.collector.submitted.isEmpty();
    }

    @Test
    void settingsAndTheMobsStateDecideWhetherABarIsDrawn() {
        assertEquals(false, barDrawn(w -> BLACKLIST.set("minecraft:skeleton,minecraft:zombie")));
        // A space after the comma still matches.
        assertEquals(false, barDrawn(w -> BLACKLIST.set("minecraft:skeleton, minecraft:zombie")));
        assertEquals(false, barDrawn(w -> HP_BAR_TYPE[3].set(4)));
        assertEquals(false, barDrawn(w -> TOGGLE_HP_BARS.set(false)));
        // With the aggro setting on, bars are limited to aggressive mobs, so the calm zombie loses
        // its bar.
        assertEquals(false, barDrawn(w -> SHOW_ON_AGGRO.set(true)));
        assertEquals(true, barDrawn(w -> {
            SHOW_ON_AGGRO.set(true);
            w.zombie.setAggressive(true);
        }));
        // The zombie starts below full health, so the damaged rule shows its bar; at 20 it does
        // not.
        assertEquals(true, barDrawn(w -> SHOW_DAMAGED.set(true)));
        assertEquals(false, barDrawn(w -> {
            SHOW_DAMAGED.set(true);
            w.zombie.setHealth(20);
        }));
        assertEquals(false, barDrawn(w -> w.zombie.setInvisible(true)));
        // A mob carrying a rider gets no bar.
        assertEquals(false, barDrawn(w -> new Mob(EntityType.SKELETON, w.level).startRiding(w.zombie)));

        StandInWorld world = new StandInWorld();
        // The local player gets neither quads nor text.
        world.renderNameTag(world.player);
        assertEquals(List.of(), world.quads());
        assertEquals(List.of(), world.texts());

        // Blacklisting players leaves another player's vanilla tag, here "Alex", untouched, and
        // draws no bar for that player.
        BLACKLIST.set("minecraft:zombie, minecraft:player");
        assertEquals("Alex", world.renderNameTag(new Player(world.level, "Alex")).getContent().getString());
        assertEquals(List.of(), world.quads());
    }

    @Test
    void hoveredMobStillObeysTheSwitchAndTheBlacklist() {
        // The first-person frame picks the zombie before its tag renders; the switch and the
        // blacklist still win over the pick.
        Consumer<StandInWorld> hover = w -> {
            SHOW_HOVERED_MOB.set(true);
            ForgeRegistryEvents.renderFirstPerson(new RenderHandEvent());
        };
        assertEquals(true, barDrawn(hover));
        assertEquals(false, barDrawn(hover.andThen(w -> TOGGLE_HP_BARS.set(false))));
        assertEquals(false, barDrawn(hover.andThen(w -> BLACKLIST.set("minecraft:zombie"))));
    }

    @Test
    void heartsStyleStacksRowsOfTenHearts() {
        StandInWorld world = new StandInWorld();
        HP_BAR_TYPE[0].set(4);
        // Worked: 30 health comes out as 15 heart containers (v 71 on the bar sheet), ten in the
        // first row and five in the second, hence 15 quads at two distinct heights.
        world.zombie.setMaxHealth(30);
        world.zombie.setHealth(30);
        world.renderNameTag(world.zombie);
        var containers = world.collector.submitted.stream()
                .filter(g -> g.texture().equals(MobHealthBar.HpBarGui) && g.vertices().get(0).v() * 256 == 71)
                .toList();
        assertEquals(15, containers.size());
        // Heights are rounded to thousandths so that float noise does not split one row in two.
        assertEquals(2, containers.stream().map(g -> Math.round(g.vertices().get(1).y() * 1000)).distinct().count());
    }
}
