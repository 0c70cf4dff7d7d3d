/*
 * Builds a fresh client world for each test and drives the mod's name-tag hook the way the game
 * would. The constructor wires the player and zombie into the Level and the new Minecraft, and
 * clears static state that the settings and the mod keep between tests. renderNameTag then runs
 * the mod's handler on one entity. quads and texts read back what it drew from the shared
 * collector and font.
 */
package drarivio.mobhealthbar;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.common.ForgeConfigSpec;

import drarivio.mobhealthbar.configs.ConfigHolder;

/**
 * The tests' world: the local player at the origin looking along +z, a zombie at 15 of 20 hp
 * 3 blocks ahead, and the settings back at their defaults.
 */
class StandInWorld {
    /**
     * This Minecraft is constructed first, so it becomes the instance that getInstance hands to
     * the mod and to screens, replacing the one from the previous test.
     */
    final Minecraft minecraft = new Minecraft();
    final Level level = new Level();
    final LocalPlayer player = new LocalPlayer(level, "Steve");
    final Mob zombie = new Mob(EntityType.ZOMBIE, level);
    final SubmitNodeCollector collector = new SubmitNodeCollector();

    StandInWorld() {
        // The settings are statics that outlive a test, so each one is set back to its default
        // before anything reads it.
        ConfigHolder.SPEC.getValues().values().forEach(StandInWorld::reset);
        // The player stands at the origin with yaw 0, which looks along +z, so (0, 0, 3) puts the
        // zombie straight ahead at 3 blocks.
        zombie.setPos(0, 0, 3);
        zombie.setHealth(15);
        level.addFreshEntity(player);
        level.addFreshEntity(zombie);
        minecraft.level = level;
        minecraft.player = player;
        minecraft.setCameraEntity(player);
        // This is a static field of the mod; clearing it keeps a value left by an earlier test out
        // of this one.
        ForgeRegistryEvents.crosshairPickEntity = null;
    }

    /**
     * The generic method captures the wildcard of each ConfigValue<?>, so set accepts what
     * getDefault returns; a call on the wildcard type directly would not compile.
     */
    private static <T> void reset(ForgeConfigSpec.ConfigValue<T> value) {
        value.set(value.getDefault());
    }

    /** Extracts the entity's render state and fires RenderNameTagEvent for it, as Minecraft does. */
    RenderNameTagEvent renderNameTag(LivingEntity entity) {
        LivingEntityRenderer<LivingEntity, LivingEntityRenderState> renderer = new LivingEntityRenderer<>(minecraft.font);
        LivingEntityRenderState state = new LivingEntityRenderState();
        renderer.extractRenderState(entity, state, 1.0F);
        RenderNameTagEvent event = new RenderNameTagEvent(state, state.nameTag, renderer, new PoseStack(), collector,
                new CameraRenderState());
        // The handler is called directly rather than through an event bus, so the event comes back
        // already processed.
        ForgeRegistryEvents.renderHpBar(event);
        return event;
    }

    /** Each drawn quad as "texture u from..to v from..to", in texture pixels. */
    List<String> quads() {
        return collector.submitted.stream().map(g -> {
            // Texture coordinates run from 0 to 1, and multiplying by 256 gives texture pixels: a
            // u of 0.0390625 reads as 10.
            var u = g.vertices().stream().mapToDouble(v -> v.u() * 256).summaryStatistics();
            var v = g.vertices().stream().mapToDouble(x -> x.v() * 256).summaryStatistics();
            // The minimum and maximum over the vertices of one quad give its pixel range on each
            // axis.
            return g.texture().path() + " u " + Math.round(u.getMin()) + ".." + Math.round(u.getMax())
                    + " v " + Math.round(v.getMin()) + ".." + Math.round(v.getMax());
        }).toList();
    }

    List<String> texts() {
        return minecraft.font.drawn.stream().map(t -> t.text()).toList();
    }
}
