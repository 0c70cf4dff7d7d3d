/*
 * Client-side Forge event handlers that replace the name tags of living entities with configurable
 * health bars drawn from two textures. Two handlers, one on first-person hand rendering and one
 * after avatar rendering, run the same ray pick from the camera entity. They leave the chosen
 * entity in the static crosshairPickEntity and the block or entity result in hitResult.
 * renderHpBar compares crosshairPickEntity by identity to decide whether a hovered mob qualifies,
 * and combines that with the damaged, aggressive, blacklist, distance and toggle settings. It then
 * draws the bar through blit and the text through GuiHelper, while a key handler opens the style
 * chooser screen.
 */
package drarivio.mobhealthbar;

import static drarivio.mobhealthbar.GuiHelper.bind;
import static drarivio.mobhealthbar.GuiHelper.disableBlend;
import static drarivio.mobhealthbar.GuiHelper.disableDepthTest;
import static drarivio.mobhealthbar.GuiHelper.drawString;
import static drarivio.mobhealthbar.GuiHelper.enableDepthTest;
import static drarivio.mobhealthbar.MobHealthBar.HpBarGui;
import static drarivio.mobhealthbar.MobHealthBar.HpBarGuiBG;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.LightCoordsUtil;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityAttachment;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderAvatarEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import drarivio.mobhealthbar.configs.ConfigHolder;
import drarivio.mobhealthbar.configs.HpBarModConfig;
import drarivio.mobhealthbar.interfaces.ILivingEntityRenderState;

/**
 * Subscribed on the Forge bus for the client distribution only, so every handler is static and the
 * two fields below are the only state shared between them.
 */
@Mod.EventBusSubscriber(modid = "mobhealthbar", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeRegistryEvents {
    
    /**
     * Reset to null at the start of each pick pass and set only when the picked entity is a
     * LivingEntity or ItemFrame inside the configured nameplate distance; renderHpBar compares it
     * with ==, so it must hold the live entity instance.
     */
    @Nullable
    public static Entity crosshairPickEntity = null;
    /**
     * Holds the latest pick result from either pick handler: the block or miss from Entity.pick,
     * replaced by the entity hit when one is closer, or turned into a miss when the hit lies
     * beyond reach.
     */
    @Nullable
    public static HitResult hitResult;

    /**
     * Runs on every key input event, not only for the chooser key.
     */
    @SubscribeEvent
    public static void KeyPressed(InputEvent.Key event) {
        // isDown reports whether the mapping is held, not which key this event is for, so any key
        // event that arrives while the mapping is held opens a fresh chooser screen in place of
        // the current one.
        if (KeyHandler.OPEN_CHOOSER_WINDOW.isDown()) {
            Minecraft.getInstance().setScreen(new HpBarChooser());
        }
    }

    /**
     * Determines if a nameplate is within the render distance of the camera.
     *
     * <p>
     * The squared distance from the camera to the entity is compared against the
     * distance value from {@code HpBarModConfig}. Living entities with a
     * "nametag distance" attribute use the same configured limit.
     *
     * @param entity         the entity to check
     * @param squareDistance the squared distance from the camera to the entity
     * @return {@code true} if the nameplate should be rendered, {@code false}
     *         otherwise
     */
    public static boolean isNameplateInRenderDistance(Entity entity, double squareDistance) {
        if (entity instanceof LivingEntity living) {
            AttributeInstance attribute = living.getAttribute(ForgeMod.NAMETAG_DISTANCE.getHolder().get());
            if (attribute != null) {
                // The config value is compared directly with a squared distance, so it is in
                // squared blocks: a value of 4096 admits entities up to 64 blocks away, and a
                // squared distance of 4100 returns false.
                double val = HpBarModConfig.HP_BAR_TYPE[3].get();
                // Writing !(a > b) instead of a <= b means a NaN distance counts as in range and
                // returns true.
                return !(squareDistance > val);
            }
        }

        // Non-living entities, and living ones without the attribute, are held to the same squared
        // limit.
        return !(squareDistance > HpBarModConfig.HP_BAR_TYPE[3].get());
    }

    /**
     * Runs after each avatar render and redoes the crosshair pick only when the rendered avatar's
     * name tag text matches the camera entity's name, so with several matching avatars in view the
     * pick can run more than once per frame.
     */
    @SubscribeEvent
    public static void renderThirdPerson(RenderAvatarEvent.Post event) {
        // A missing name tag becomes the empty string, so the comparison below runs without a null
        // check on the tag.
        String name = event.getState().nameTag != null ? event.getState().nameTag.getString() : "";
        if (name.equals(Minecraft.getInstance().getCameraEntity().getName().getString())) {
            // Cleared before any checks so that a target from an earlier pass is dropped even when
            // hover display is off or nothing is hit.
            crosshairPickEntity = null;
            Entity entity;
            Minecraft minecraft = Minecraft.getInstance();
            boolean hoveredOver = ConfigHolder.COMMON.SHOW_HOVERED_MOB.get();
            if (hoveredOver) {
                entity = minecraft.getCameraEntity();
                if (entity != null && minecraft.level != null) {
                    float partialTick = minecraft.getDeltaTracker().getGameTimeDeltaPartialTick(true);
                    double pickDistance = minecraft.player.blockInteractionRange();
                    // Entity reach is the player's interaction range plus HP_BAR_TYPE[3], added
                    // here as a plain distance although isNameplateInRenderDistance treats the
                    // same value as squared; with an interaction range of 3 and a config value of
                    // 64, entityReach is 67.
                    double entityReach = minecraft.player.entityInteractionRange() + HpBarModConfig.HP_BAR_TYPE[3].get();
                    // The third argument of Entity.pick is whether fluids count as hits; false
                    // lets the ray pass through water and lava to the block behind.
                    hitResult = entity.pick(Math.max(pickDistance, entityReach), partialTick, false);
                    Vec3 eyePos = entity.getEyePosition(partialTick);
                    double pickDistSq = pickDistance;
                    // Both variables take the larger of block range and entity reach; with block
                    // range 4.5 and entityReach 67 this gives pickDistance 67 and, after the next
                    // line, pickDistSq 4489.
                    pickDistance = pickDistSq = Math.max(pickDistance, entityReach);
                    pickDistSq *= pickDistSq;
                    if (hitResult != null && hitResult.getType() != HitResult.Type.MISS) {
                        // A block hit shortens the squared search limit to the block's distance,
                        // so entities behind the block are never returned by getEntityHitResult.
                        pickDistSq = hitResult.getLocation().distanceToSqr(eyePos);
                        double blockReach = minecraft.player.blockInteractionRange();
                        // A block farther than block interaction range is turned into a miss at
                        // the same spot, but pickDistSq keeps the block's distance, so it still
                        // hides entities behind it; with range 4.5 the limit is 20.25.
                        if (pickDistSq > blockReach * blockReach) {
                            Vec3 pos = hitResult.getLocation();
                            hitResult = BlockHitResult.miss(
                                    pos,
                                    Direction.getApproximateNearest(eyePos.x, eyePos.y, eyePos.z),
                                    BlockPos.containing(pos));
                        }
                    }

                    Vec3 viewVec = entity.getViewVector(1.0F);
                    Vec3 endPos = eyePos.add(viewVec.x * pickDistance, viewVec.y * pickDistance, viewVec.z * pickDistance);
                    // The candidate search box is the camera entity's box swept along the view ray
                    // for the full pick distance, then grown by one block on every axis so
                    // entities near the ray are included.
                    AABB aabb = entity.getBoundingBox().expandTowards(viewVec.scale(pickDistance)).inflate(1.0, 1.0, 1.0);
                    // Spectators and entities that report themselves as not pickable are filtered
                    // out before any intersection test.
                    EntityHitResult entityhitresult = getEntityHitResult(
                            entity,
                            eyePos,
                            endPos,
                            aabb,
                            candidate -> !candidate.isSpectator() && candidate.isPickable(),
                            pickDistSq);
                    if (entityhitresult != null) {
                        Entity hitEntity = entityhitresult.getEntity();
                        Vec3 hitPos = entityhitresult.getLocation();
                        double hitDistSq = eyePos.distanceToSqr(hitPos);
                        // An entity hit counts only when it is no farther than the block limit and
                        // no farther than entityReach; with entityReach 67 the second bound is
                        // 4489.
                        if (!(hitDistSq > pickDistSq) && !(hitDistSq > entityReach * entityReach)) {
                            // Strictly closer than a block hit wins; an exact tie with the block
                            // distance keeps the block result unless hitResult is null.
                            if (hitDistSq < pickDistSq || hitResult == null) {
                                hitResult = entityhitresult;
                                // Only living entities and item frames become the bar target, and
                                // the nameplate distance is measured from the render camera, not
                                // from the eye position used for the ray.
                                if ((hitEntity instanceof LivingEntity || hitEntity instanceof ItemFrame)
                                        && isNameplateInRenderDistance(hitEntity, minecraft
                                                .getEntityRenderDispatcher().distanceToSqr(hitEntity))) {
                                    crosshairPickEntity = hitEntity;
                                }
                            }
                        } else {
                            // An entity past the reach limits is replaced by a miss at its hit
                            // point, facing the direction nearest to the view vector.
                            hitResult = BlockHitResult.miss(
                                    hitPos,
                                    Direction.getApproximateNearest(viewVec.x, viewVec.y, viewVec.z),
                                    BlockPos.containing(hitPos));
                        }
                    }
                }
            }
        }
    }

    /**
     * The same pick as renderThirdPerson, run whenever the first-person hand is rendered, with no
     * check on any name tag.
     */
    @SubscribeEvent
    public static void renderFirstPerson(RenderHandEvent event) {
        // Cleared on every hand render, so a target only lasts until the next pass finds it again.
        crosshairPickEntity = null;
        Entity entity;
        Minecraft minecraft = Minecraft.getInstance();
        boolean hoveredOver = ConfigHolder.COMMON.SHOW_HOVERED_MOB.get();
        if (hoveredOver) {
            entity = minecraft.getCameraEntity();
            if (entity != null && minecraft.level != null) {
                float partialTick = minecraft.getDeltaTracker().getGameTimeDeltaPartialTick(true);
                double pickDistance = minecraft.player.blockInteractionRange();
                // Same reach sum as the third-person path: interaction range plus HP_BAR_TYPE[3].
                double entityReach = minecraft.player.entityInteractionRange() + HpBarModConfig.HP_BAR_TYPE[3].get();
                hitResult = entity.pick(Math.max(pickDistance, entityReach), partialTick, false);
                Vec3 eyePos = entity.getEyePosition(partialTick);
                double pickDistSq = pickDistance;
                // pickDistance becomes the full search length and pickDistSq its square, before
                // any block hit shortens the latter.
                pickDistance = pickDistSq = Math.max(pickDistance, entityReach);
                pickDistSq *= pickDistSq;
                if (hitResult != null && hitResult.getType() != HitResult.Type.MISS) {
                    // A block hit shortens the squared search limit to the block's distance,
                    // hiding entities behind it.
                    pickDistSq = hitResult.getLocation().distanceToSqr(eyePos);
                    double blockReach = minecraft.player.blockInteractionRange();
                    // A block beyond block interaction range becomes a miss in place, yet its
                    // distance still bounds the entity search.
                    if (pickDistSq > blockReach * blockReach) {
                        Vec3 pos = hitResult.getLocation();
                        hitResult = BlockHitResult.miss(
                                pos,
                                Direction.getApproximateNearest(eyePos.x, eyePos.y, eyePos.z),
                                BlockPos.containing(pos));
                    }
                }

                Vec3 viewVec = entity.getViewVector(1.0F);
                Vec3 endPos = eyePos.add(viewVec.x * pickDistance, viewVec.y * pickDistance, viewVec.z * pickDistance);
                // Sweeps the camera entity's box along the view ray and grows it by one block per
                // axis to collect candidates.
                AABB aabb = entity.getBoundingBox().expandTowards(viewVec.scale(pickDistance)).inflate(1.0, 1.0, 1.0);
                EntityHitResult entityhitresult = getEntityHitResult(
                        entity,
                        eyePos,
                        endPos,
                        aabb,
                        candidate -> !candidate.isSpectator() && candidate.isPickable(),
                        pickDistSq);
                if (entityhitresult != null) {
                    Entity hitEntity = entityhitresult.getEntity();
                    Vec3 hitPos = entityhitresult.getLocation();
                    double hitDistSq = eyePos.distanceToSqr(hitPos);
                    // The hit must lie within both the block-limited distance and the squared
                    // entity reach.
                    if (!(hitDistSq > pickDistSq) && !(hitDistSq > entityReach * entityReach)) {
                        if (hitDistSq < pickDistSq || hitResult == null) {
                            hitResult = entityhitresult;
                            // Only living entities and item frames within the camera-based
                            // nameplate distance become the bar target.
                            if ((hitEntity instanceof LivingEntity || hitEntity instanceof ItemFrame)
                                    && isNameplateInRenderDistance(
                                            hitEntity,
                                            minecraft.getEntityRenderDispatcher().distanceToSqr(hitEntity))) {
                                crosshairPickEntity = hitEntity;
                            }
                        }
                    } else {
                        // A hit past the reach limits becomes a miss at the hit point, facing the
                        // nearest direction to the view vector.
                        hitResult = BlockHitResult.miss(
                                hitPos,
                                Direction.getApproximateNearest(viewVec.x, viewVec.y, viewVec.z),
                                BlockPos.containing(hitPos));
                    }
                }
            }
        }
    }

    /**
     * Finds the closest filtered entity whose grown bounding box the segment start to end passes
     * through, comparing squared distances against maxDistance, which must itself be squared;
     * returns null when no candidate qualifies.
     */
    @Nullable
    public static EntityHitResult getEntityHitResult(
            Entity source,
            Vec3 start,
            Vec3 end,
            AABB box,
            Predicate<Entity> filter,
            double maxDistance) {
        Level level = source.level();
        // Starts at the caller's squared limit, so only hits closer than that can replace the
        // empty result.
        double closestDistSq = maxDistance;
        Entity entity = null;
        Vec3 closestPos = null;

        // The first argument of Level.getEntities is the entity to exclude, so the camera entity
        // never picks itself.
        for (Entity candidate : level.getEntities(source, box, filter)) {
            // Far-away entities get a larger hit box so they stay easy to target
            double extraInflate = Math.max(1, Math.max(0.1f, Math.sqrt(
                    Minecraft.getInstance().getEntityRenderDispatcher().distanceToSqr(candidate)) / 50));
            // The growth is never below one block and rises only past 50 blocks from the camera:
            // at 150 blocks the box grows by pick radius plus 3.
            AABB aabb = candidate.getBoundingBox().inflate(candidate.getPickRadius() + extraInflate);
            // clip gives the first point where the segment enters the grown box, or empty when the
            // segment misses it.
            Optional<Vec3> optional = aabb.clip(start, end);
            // When the ray starts inside a box the candidate is recorded at distance zero, using
            // the clip point if any or else the start point; as closestDistSq is then zero and the
            // test stays true, a later inside-box candidate replaces it.
            if (aabb.contains(start)) {
                if (closestDistSq >= 0.0) {
                    entity = candidate;
                    closestPos = optional.orElse(start);
                    closestDistSq = 0.0;
                }
            } else if (optional.isPresent()) {
                Vec3 hitPos = optional.get();
                double distSq = start.distanceToSqr(hitPos);
                // A candidate is considered when it is closer, or when an inside-box hit has
                // already set the distance to zero.
                if (distSq < closestDistSq || closestDistSq == 0.0) {
                    // Entities on the same root vehicle that riders cannot interact with, such as
                    // the mount under the player, only take the slot over a zero-distance hit and
                    // leave the distance at zero.
                    if (candidate.getRootVehicle() == source.getRootVehicle() && !candidate.canRiderInteract()) {
                        if (closestDistSq == 0.0) {
                            entity = candidate;
                            closestPos = hitPos;
                        }
                    } else {
                        // Any other clipping candidate takes the slot with its real squared
                        // distance, even over a zero-distance hit.
                        entity = candidate;
                        closestPos = hitPos;
                        closestDistSq = distSq;
                    }
                }
            }
        }

        // closestPos is always set together with entity, so a non-null entity has a position.
        return entity == null ? null : new EntityHitResult(entity, closestPos);
    }

    /**
     * For each name tag of an eligible entity this hides the custom-name flag, clears the tag text
     * unless players are blacklisted, decides whether a bar qualifies, then draws the bar, name
     * and health text in a pose pushed and popped around all drawing.
     */
    @SubscribeEvent
    public static void renderHpBar(RenderNameTagEvent event) {
        SubmitNodeCollector collector = event.getNodeCollector();
        EntityRenderState state = event.getState();
        if (state instanceof LivingEntityRenderState livingState) {
            // The cast assumes every LivingEntityRenderState also implements
            // ILivingEntityRenderState; the returned entity may be null, which the next check
            // handles.
            LivingEntity entity = ((ILivingEntityRenderState) livingState).getEntity();
            if (entity != null) {
                // A fixed full tick, used only for the attachment lookup below.
                float partialTick = 1.0F;

                // Entities carrying passengers, invisible ones, and anything that is not a Mob,
                // Player or ArmorStand keep their normal name tag and get no bar.
                if (entity.getPassengers().isEmpty() && !entity.isInvisible()
                        && (entity instanceof Mob || entity instanceof Player || entity instanceof ArmorStand)) {
                    // This changes the entity's own flag on every rendered frame, not just the
                    // drawing of this tag.
                    entity.setCustomNameVisible(false);

                    Minecraft minecraft = Minecraft.getInstance();
                    PoseStack poseStack = event.getPoseStack();
                    float health = entity.getHealth();
                    float maxhealth = entity.getMaxHealth();
                    double distSq = minecraft.getEntityRenderDispatcher().distanceToSqr(entity);
                    Font font = event.getEntityRenderer().getFont();
                    // Both depth offsets scale with squared camera distance: at 10 blocks distSq
                    // is 100, so zTranslate is 0.1 and zTranslate2 is -0.3 in scaled pose units.
                    double zTranslate = distSq * 0.001D;
                    double zTranslate2 = distSq * -0.001D * 3;
                    boolean aggressiveOnly = ConfigHolder.COMMON.SHOW_ON_AGGRO.get();
                    // Counts as damaged only when the option is on and health is strictly below
                    // max; full health or overhealed entities do not qualify.
                    boolean damaged = ConfigHolder.COMMON.SHOW_DAMAGED.get()
                            && health < maxhealth;
                    boolean showAggressiveMob = false;
                    boolean hoveredOver = ConfigHolder.COMMON.SHOW_HOVERED_MOB.get();
                    boolean showHoveredOverMob = false;
                    // Identity comparison with the entity stored by the latest pick handler, so a
                    // stale target shows until the next pick pass clears it.
                    if (hoveredOver && crosshairPickEntity == entity) {
                        showHoveredOverMob = true;
                    }

                    // Uses the mob's aggressive flag, so only Mob subclasses can qualify; players
                    // and armor stands never do.
                    if (aggressiveOnly && entity instanceof Mob && ((Mob) entity).isAggressive()) {
                        showAggressiveMob = true;
                    }

                    boolean shouldShowMob = true;
                    boolean showPlayerNameTag = false;
                    // Entries are comma-separated entity type ids. Spaces around the commas are
                    // dropped, so "minecraft:zombie, minecraft:husk" matches both ids.
                    String[] blacklist = HpBarModConfig.BLACKLIST.get().trim().split("\\s*,\\s*");
                    // Each entry is compared with the entity type's registry id as a string, so an
                    // exact full id is needed; an empty blacklist splits into one empty entry that
                    // never matches.
                    for (String e : blacklist) {
                        if (entity.getType().builtInRegistryHolder().key().identifier().toString()
                                .equals(e)) {
                            shouldShowMob = false;
                        }

                        // A player's type id is minecraft:player, so listing that entry both hides
                        // players' bars through the check above and keeps their vanilla name tag
                        // text.
                        if (entity instanceof Player && e.equals("minecraft:player")) {
                            showPlayerNameTag = true;
                        }
                    }
                    if (!showPlayerNameTag) {
                        // Runs before the visibility checks, so the vanilla tag text is cleared
                        // even when no bar ends up drawn, for example out of range or with bars
                        // toggled off.
                        event.setContent(Component.literal(""));
                    }

                    // Only whether a name tag attachment exists is used; the bar's height comes
                    // from the bounding box instead of this point.
                    Vec3 vec3 = entity.getAttachments().getNullable(EntityAttachment.NAME_TAG, 0,
                            entity.getViewYRot(partialTick));
                    if (vec3 != null) {
                        // Every reason to show (hovered, damaged, aggressive, or none of the three
                        // options on) still needs the blacklist, distance and TOGGLE_HP_BARS checks.
                        if (((hoveredOver && showHoveredOverMob)
                                || damaged || (aggressiveOnly && showAggressiveMob)
                                        || (!ConfigHolder.COMMON.SHOW_DAMAGED.get() && !aggressiveOnly && !hoveredOver))
                                        && shouldShowMob
                                        && isNameplateInRenderDistance(entity, distSq)
                                        && HpBarModConfig.TOGGLE_HP_BARS.get()) {
                            // HP_BAR_TYPE[1] and [2] shift every drawn element horizontally and
                            // vertically in bar units, and HP_BAR_SCALE[0] scales the whole bar.
                            int posXAdd = HpBarModConfig.HP_BAR_TYPE[1].get();
                            int posYAdd = HpBarModConfig.HP_BAR_TYPE[2].get();
                            double scaleAdd = HpBarModConfig.HP_BAR_SCALE[0].get();
                            // The bar sits 1.2 blocks above the top of the entity's bounding box,
                            // measured from the render origin.
                            float nameTagHeight = entity.getBbHeight() + 1.2F;
                            poseStack.pushPose();
                            poseStack.translate(0.0D, nameTagHeight, 0.0D);
                            // Rotating by the camera orientation makes the bar face the viewer;
                            // the negative y scale then makes y grow downward, and one unit equals
                            // 0.025 blocks, or 40 units per block.
                            poseStack.mulPose(event.getCameraState().orientation);
                            poseStack.scale(0.025F, -0.025F, 0.025F);
                            // font.width is an int, so the halving is integer division before the
                            // float conversion: a width of 41 gives -20.
                            float nameX = -font.width(entity.getName().getString()) / 2;
                            float maxHp = maxhealth;
                            // Health strictly between 0 and 1 shows as 1 so a living entity never
                            // reads as 0, and values above max are capped: 0.4 becomes 1, and 25
                            // with max 20 becomes 20.
                            float hp = health < 1.0F && health > 0.0F ? 1.0F : health;
                            if (hp > maxHp) {
                                hp = maxHp;
                            }

                            // Centers the health text the same way as the name; (int) truncates,
                            // so 7.9 health reads as 7.
                            float hpWidth = -font.width((int) hp + "/" + (int) maxHp)
                                    / 2;
                            // The player's own bar is skipped, but the pose pushed above is still
                            // popped below.
                            if (!(entity instanceof LocalPlayer)) {
                                bind(HpBarGui);
                                enableDepthTest();
                                Integer HpBarType = HpBarModConfig.HP_BAR_TYPE[0].get();
                                // These defaults are what the text uses when SHOW_BAR is off and
                                // no case overrides them.
                                float widthMultiplier = 121.0F / maxHp;
                                int currentWidth = (int) Math.floor(hp * widthMultiplier);
                                boolean textName = true;
                                boolean textHp = true;
                                float scaleText = 0.7F;
                                float translateText = 11.0F;
                                float translateName = 0.0F;
                                // Below and above scale 1 the bar is shifted by 1.5 units per unit
                                // of difference in opposite directions: scale 0.5 shifts by +0.75,
                                // scale 2.0 by -1.5, before the scale is applied.
                                if (scaleAdd < 1.0D) {
                                    poseStack.translate(0.0D, 1.5D * (1.0D - scaleAdd), 0.0D);
                                } else if (scaleAdd > 1.0D) {
                                    poseStack.translate(0.0D, -(scaleAdd - 1.0D) * 1.5D, 0.0D);
                                }
                                float scaleToFloat = (float) scaleAdd;
                                poseStack.scale(scaleToFloat, scaleToFloat, scaleToFloat);
                                // Hearts are half the max health rounded up, in rows of ten: max
                                // 20 gives 10 hearts and lastRow 0, max 50 gives 25 hearts and
                                // lastRow 2, so three rows.
                                float maxHearts = Mth.ceil(maxHp / 2.0D);
                                int lastRow = (int) (maxHearts - 1.0F) / 10;
                                int startFrom = 3;
                                int tempCurrentWidth = Math.max(0, currentWidth);
                                // With the bar hidden only the text below is drawn, using the
                                // defaults set above.
                                if (ConfigHolder.COMMON.SHOW_BAR.get()) {
                                    // Most styles draw three strips: the frame from HpBarGui, a
                                    // fill of currentWidth texels from the row below it, then the
                                    // HpBarGuiBG remainder beginning just right of the fill. For
                                    // style 2 with max 20 and health 10, currentWidth is floor(10
                                    // * 6.05) = 60, and the remainder starts at x -2 and u 63 with
                                    // width 66.
                                    switch (HpBarType) {
                                    case 2:
                                        widthMultiplier = 121.0F / maxHp;
                                        currentWidth = (int) Math.floor(hp * widthMultiplier);
                                        textName = true;
                                        textHp = true;
                                        scaleText = 0.7F;
                                        translateText = 11.0F;
                                        blit(collector, poseStack, HpBarGui, -65 + posXAdd, 20 + posYAdd, 0,
                                                20, 126, 11);
                                        disableBlend();
                                        blit(collector, poseStack, HpBarGui, -62 + posXAdd, 22 + posYAdd, 0,
                                                32, currentWidth, 7);
                                        startFrom = 3;
                                        tempCurrentWidth = Math.max(0, currentWidth);
                                        // The remainder's texture u moves together with its x, so
                                        // the part shown lines up with the frame behind the fill.
                                        blit(collector, poseStack, HpBarGuiBG,
                                                -65 + posXAdd + tempCurrentWidth + startFrom,
                                                20 + posYAdd,
                                                tempCurrentWidth + startFrom,
                                                20,
                                                126 - tempCurrentWidth,
                                                11);
                                        break;
                                    // Same layout as style 2 on a 12-texel row, with a 6-texel
                                    // fill starting one unit lower.
                                    case 3:
                                        widthMultiplier = 121.0F / maxHp;
                                        currentWidth = (int) Math.floor(hp * widthMultiplier);
                                        textName = true;
                                        textHp = true;
                                        scaleText = 0.7F;
                                        translateText = 12.0F;
                                        blit(collector, poseStack, HpBarGui, -65 + posXAdd, 20 + posYAdd, 0,
                                                40, 126, 12);
                                        disableBlend();
                                        blit(collector, poseStack, HpBarGui, -62 + posXAdd, 23 + posYAdd, 0,
                                                53, currentWidth, 6);
                                        startFrom = 3;
                                        tempCurrentWidth = Math.max(0, currentWidth);
                                        blit(collector, poseStack, HpBarGuiBG,
                                                -65 + posXAdd + tempCurrentWidth + startFrom,
                                                20 + posYAdd,
                                                tempCurrentWidth + startFrom,
                                                40,
                                                126 - tempCurrentWidth,
                                                12);
                                        break;
                                    // Heart style: each row draws empty containers, then
                                    // half-heart fills, then background slices for the missing
                                    // halves, one row after another up the screen.
                                    case 4:
                                        int startX = -5;
                                        int startY = 20;
                                        // The name moves up 4 units per extra row, so with three
                                        // rows it shifts by -8.
                                        translateName = -lastRow * 4;

                                        for (int row = 0; row <= lastRow; row++) {
                                            // rowMax is the heart count in this row, at most 10,
                                            // and rowHp the half-hearts of health in it, at most
                                            // 20; rows beyond current health get a negative rowHp,
                                            // e.g. health 10 in row 1 gives -10, and the fill loop
                                            // then draws nothing.
                                            float rowMax = Math
                                                    .min((int) (maxHearts - row * 10), 10);
                                            float rowHp = Math.min((int) (hp - row * 20), 20);
                                            float xpos = Math
                                                    .min((int) (maxHearts - row * 10), 10);
                                            // With more than one row every row is laid out as if
                                            // full, so the rows' left edges line up.
                                            if (lastRow > 0) {
                                                xpos = 10.0F;
                                            }

                                            // Containers are drawn on even steps only, one every
                                            // 10 units: with xpos 10, i = 2 lands at x -50 and i =
                                            // 20 at x 40, before posXAdd.
                                            for (int i = 1; i <= rowMax * 2.0F; i++) {
                                                if (i % 2 == 0) {
                                                    blit(collector,
                                                            poseStack,
                                                            HpBarGui,
                                                            startX * 2
                                                                    + startX * (int) xpos
                                                                    - startX * i
                                                                    + posXAdd,
                                                            startY + posYAdd - row * 4,
                                                            0,
                                                            62,
                                                            9,
                                                            9);
                                                }
                                            }

                                            // Odd half-hearts draw the left 4 texels at u 0 and
                                            // even ones the right 4 at u 4; with xpos 10, i = 1 is
                                            // placed at -49 and i = 2 at -45, inside the container
                                            // at -50.
                                            for (int i = 1; i <= rowHp; i++) {
                                                if (i % 2 != 0) {
                                                    blit(collector,
                                                            poseStack,
                                                            HpBarGui,
                                                            1
                                                                    + startX
                                                                    + startX * (int) Math.ceil(xpos)
                                                                    - startX * i
                                                                    + posXAdd,
                                                            21 + posYAdd - row * 4,
                                                            0,
                                                            72,
                                                            4,
                                                            7);
                                                } else {
                                                    blit(collector,
                                                            poseStack,
                                                            HpBarGui,
                                                            startX
                                                                    + startX * (int) Math.ceil(xpos)
                                                                    - startX * i
                                                                    + posXAdd,
                                                            21 + posYAdd - row * 4,
                                                            4,
                                                            72,
                                                            4,
                                                            7);
                                                }
                                            }

                                            // Negative row health is clamped to zero so the next
                                            // loop starts from the first half-heart.
                                            tempCurrentWidth = (int) Math.max(0.0F, rowHp);

                                            // Covers each missing half-heart after the filled ones
                                            // with a 5-wide slice of HpBarGuiBG, u 5 on even steps
                                            // and u 0 on odd.
                                            for (int i = 1 + tempCurrentWidth; i <= rowMax * 2.0F; i++) {
                                                if (i % 2 == 0) {
                                                    blit(collector,
                                                            poseStack,
                                                            HpBarGuiBG,
                                                            5 + startX * 2
                                                                    + startX * (int) xpos
                                                                    - startX * i
                                                                    + posXAdd,
                                                            startY + posYAdd - row * 4,
                                                            5,
                                                            62,
                                                            5,
                                                            9);
                                                } else {
                                                    blit(collector,
                                                            poseStack,
                                                            HpBarGuiBG,
                                                            5 + startX * 2
                                                                    + startX * (int) xpos
                                                                    - startX * i
                                                                    + posXAdd,
                                                            startY + posYAdd - row * 4,
                                                            0,
                                                            62,
                                                            5,
                                                            9);
                                                }
                                            }

                                            // Each finished row pushes later rows by zTranslate2,
                                            // so the offset accumulates: row n ends up n times
                                            // zTranslate2 from the first row.
                                            poseStack.translate(0.0D, 0.0D, zTranslate2);
                                        }

                                        // The heart style shows only the name, at a larger text
                                        // scale; the width values set here are not used by any
                                        // drawing in this case.
                                        widthMultiplier = 99.0F / maxHp;
                                        currentWidth = (int) Math.floor(hp * widthMultiplier);
                                        textName = true;
                                        textHp = false;
                                        scaleText = 0.85F;
                                        translateText = 5.0F;
                                        break;
                                    // Same three-strip layout on a 12-texel row with a narrower
                                    // fill scale of 118 over max health.
                                    case 5:
                                        widthMultiplier = 118.0F / maxHp;
                                        currentWidth = (int) Math.floor(hp * widthMultiplier);
                                        textName = true;
                                        textHp = true;
                                        scaleText = 0.7F;
                                        translateText = 5.0F;
                                        blit(collector, poseStack, HpBarGui, -65 + posXAdd, 20 + posYAdd, 0,
                                                80, 126, 12);
                                        disableBlend();
                                        blit(collector, poseStack, HpBarGui, -62 + posXAdd, 22 + posYAdd, 0,
                                                92, currentWidth, 7);
                                        startFrom = 3;
                                        tempCurrentWidth = Math.max(0, currentWidth);
                                        blit(collector, poseStack, HpBarGuiBG,
                                                -65 + posXAdd + tempCurrentWidth + startFrom,
                                                20 + posYAdd,
                                                tempCurrentWidth + startFrom,
                                                80,
                                                126 - tempCurrentWidth,
                                                12);
                                        break;
                                    case 6:
                                        widthMultiplier = 118.0F / maxHp;
                                        currentWidth = (int) Math.floor(hp * widthMultiplier);
                                        textName = true;
                                        textHp = false;
                                        scaleText = 0.85F;
                                        translateText = 5.0F;
                                        blit(collector, poseStack, HpBarGui, -65 + posXAdd, 20 + posYAdd, 0,
                                                100, 126, 12);
                                        disableBlend();
                                        blit(collector, poseStack, HpBarGui, -62 + posXAdd, 23 + posYAdd, 0,
                                                113, currentWidth, 7);
                                        startFrom = 3;
                                        tempCurrentWidth = Math.max(0, currentWidth);
                                        blit(collector, poseStack, HpBarGuiBG,
                                                -65 + posXAdd + tempCurrentWidth + startFrom,
                                                20 + posYAdd,
                                                tempCurrentWidth + startFrom,
                                                100,
                                                126 - tempCurrentWidth,
                                                12);
                                        break;
                                    // Here the fill begins 2 units in instead of 3, and startFrom
                                    // matches that so the remainder begins right after the fill.
                                    case 7:
                                        widthMultiplier = 120.0F / maxHp;
                                        currentWidth = (int) Math.floor(hp * widthMultiplier);
                                        textName = true;
                                        textHp = true;
                                        scaleText = 0.7F;
                                        translateText = 5.0F;
                                        blit(collector, poseStack, HpBarGui, -65 + posXAdd, 20 + posYAdd, 0,
                                                120, 126, 12);
                                        disableBlend();
                                        blit(collector, poseStack, HpBarGui, -63 + posXAdd, 22 + posYAdd, 0,
                                                133, currentWidth, 8);
                                        startFrom = 2;
                                        tempCurrentWidth = Math.max(0, currentWidth);
                                        blit(collector, poseStack, HpBarGuiBG,
                                                -65 + posXAdd + tempCurrentWidth + startFrom,
                                                20 + posYAdd,
                                                tempCurrentWidth + startFrom,
                                                120,
                                                126 - tempCurrentWidth,
                                                12);
                                        break;
                                    // Small 14 by 12 icon whose fill spans up to 11 texels: max 20
                                    // and health 10 give floor(5.5) = 5.
                                    case 8:
                                        widthMultiplier = 11.0F / maxHp;
                                        currentWidth = (int) Math.floor(hp * widthMultiplier);
                                        textName = true;
                                        textHp = false;
                                        scaleText = 0.85F;
                                        translateText = 5.0F;
                                        blit(collector,
                                                poseStack,
                                                HpBarGui,
                                                -8 + posXAdd,
                                                20 + posYAdd,
                                                0,
                                                142,
                                                14,
                                                12);
                                        disableBlend();
                                        blit(collector, poseStack, HpBarGui, -7 + posXAdd, 20 + posYAdd, 0,
                                                154, currentWidth, 12);
                                        startFrom = 1;
                                        tempCurrentWidth = Math.max(0, currentWidth);
                                        blit(collector, poseStack, HpBarGuiBG,
                                                -8 + posXAdd + tempCurrentWidth + startFrom,
                                                20 + posYAdd,
                                                tempCurrentWidth + startFrom,
                                                142,
                                                14 - tempCurrentWidth,
                                                12);
                                        break;
                                    // Same icon with a vertical fill from the bottom: for
                                    // currentWidth 5 the fill starts 6 units lower, at v 160, and
                                    // is 6 texels tall.
                                    case 9:
                                        widthMultiplier = 11.0F / maxHp;
                                        currentWidth = (int) Math.floor(hp * widthMultiplier);
                                        textName = true;
                                        textHp = false;
                                        scaleText = 0.85F;
                                        translateText = 5.0F;
                                        blit(collector,
                                                poseStack,
                                                HpBarGui,
                                                -8 + posXAdd,
                                                20 + posYAdd,
                                                0,
                                                142,
                                                14,
                                                12);
                                        disableBlend();
                                        blit(collector,
                                                poseStack,
                                                HpBarGui,
                                                -7 + posXAdd,
                                                20 + (11 - currentWidth) + posYAdd,
                                                0,
                                                154 + (11 - currentWidth),
                                                14,
                                                12 - (11 - currentWidth));
                                        startFrom = 1;
                                        tempCurrentWidth = Math.max(0, currentWidth);
                                        // The background strip is the full 14 by 12 icon, moved up
                                        // by currentWidth plus 1 with its v moved up by the same
                                        // amount.
                                        blit(collector,
                                                poseStack,
                                                HpBarGuiBG,
                                                -8 + posXAdd,
                                                (20 + -tempCurrentWidth + posYAdd) - 1,
                                                0,
                                                142 - tempCurrentWidth - 1,
                                                14,
                                                12);
                                        break;
                                    // Narrower 105-texel frame; the fill scale of 99 over max
                                    // health and the offsets are set for this width.
                                    case 10:
                                        widthMultiplier = 99.0F / maxHp;
                                        currentWidth = (int) Math.floor(hp * widthMultiplier);
                                        textName = true;
                                        textHp = false;
                                        scaleText = 0.85F;
                                        translateText = 5.0F;
                                        blit(collector, poseStack, HpBarGui, -55 + posXAdd, 20 + posYAdd, 0,
                                                166, 105, 12);
                                        disableBlend();
                                        blit(collector, poseStack, HpBarGui, -52 + posXAdd, 22 + posYAdd, 0,
                                                178, currentWidth, 8);
                                        startFrom = 3;
                                        tempCurrentWidth = Math.max(0, currentWidth);
                                        blit(collector, poseStack, HpBarGuiBG,
                                                -55 + posXAdd + tempCurrentWidth + startFrom,
                                                20 + posYAdd,
                                                tempCurrentWidth + startFrom,
                                                166,
                                                105 - tempCurrentWidth,
                                                12);
                                        break;
                                    // 110-texel frame with a fill scale of 104 over max health.
                                    case 11:
                                        widthMultiplier = 104.0F / maxHp;
                                        currentWidth = (int) Math.floor(hp * widthMultiplier);
                                        textName = true;
                                        textHp = false;
                                        scaleText = 0.85F;
                                        translateText = 5.0F;
                                        blit(collector, poseStack, HpBarGui, -57 + posXAdd, 20 + posYAdd, 0,
                                                186, 110, 12);
                                        disableBlend();
                                        blit(collector, poseStack, HpBarGui, -54 + posXAdd, 22 + posYAdd, 0,
                                                198, currentWidth, 8);
                                        startFrom = 3;
                                        tempCurrentWidth = Math.max(0, currentWidth);
                                        blit(collector, poseStack, HpBarGuiBG,
                                                -57 + posXAdd + tempCurrentWidth + startFrom,
                                                20 + posYAdd,
                                                tempCurrentWidth + startFrom,
                                                186,
                                                110 - tempCurrentWidth,
                                                12);
                                        break;
                                    // Same geometry as style 10 on the row starting at v 206.
                                    case 12:
                                        widthMultiplier = 99.0F / maxHp;
                                        currentWidth = (int) Math.floor(hp * widthMultiplier);
                                        textName = true;
                                        textHp = false;
                                        scaleText = 0.85F;
                                        translateText = 5.0F;
                                        blit(collector, poseStack, HpBarGui, -55 + posXAdd, 20 + posYAdd, 0,
                                                206, 105, 12);
                                        disableBlend();
                                        blit(collector, poseStack, HpBarGui, -52 + posXAdd, 22 + posYAdd, 0,
                                                218, currentWidth, 8);
                                        startFrom = 3;
                                        tempCurrentWidth = Math.max(0, currentWidth);
                                        blit(collector, poseStack, HpBarGuiBG,
                                                -55 + posXAdd + tempCurrentWidth + startFrom,
                                                20 + posYAdd,
                                                tempCurrentWidth + startFrom,
                                                206,
                                                105 - tempCurrentWidth,
                                                12);
                                        break;
                                    // Same geometry as style 11 on the row starting at v 226.
                                    case 13:
                                        widthMultiplier = 104.0F / maxHp;
                                        currentWidth = (int) Math.floor(hp * widthMultiplier);
                                        textName = true;
                                        textHp = false;
                                        scaleText = 0.85F;
                                        translateText = 5.0F;
                                        blit(collector, poseStack, HpBarGui, -57 + posXAdd, 20 + posYAdd, 0,
                                                226, 110, 12);
                                        disableBlend();
                                        blit(collector, poseStack, HpBarGui, -54 + posXAdd, 22 + posYAdd, 0,
                                                238, currentWidth, 8);
                                        startFrom = 3;
                                        tempCurrentWidth = Math.max(0, currentWidth);
                                        blit(collector, poseStack, HpBarGuiBG,
                                                -57 + posXAdd + tempCurrentWidth + startFrom,
                                                20 + posYAdd,
                                                tempCurrentWidth + startFrom,
                                                226,
                                                110 - tempCurrentWidth,
                                                12);
                                        break;
                                    // 101 by 9 frame with a 1-unit border, drawn from the rows at
                                    // v 62 and 72.
                                    case 14:
                                        widthMultiplier = 99.0F / maxHp;
                                        currentWidth = (int) Math.floor(hp * widthMultiplier);
                                        textName = true;
                                        textHp = false;
                                        scaleText = 0.85F;
                                        translateText = 5.0F;
                                        blit(collector, poseStack, HpBarGui, -52 + posXAdd, 20 + posYAdd, 0,
                                                62, 101, 9);
                                        disableBlend();
                                        blit(collector, poseStack, HpBarGui, -51 + posXAdd, 21 + posYAdd, 0,
                                                72, currentWidth, 7);
                                        startFrom = 1;
                                        tempCurrentWidth = Math.max(0, currentWidth);
                                        blit(collector, poseStack, HpBarGuiBG,
                                                -52 + posXAdd + tempCurrentWidth + startFrom,
                                                20 + posYAdd,
                                                tempCurrentWidth + startFrom,
                                                62,
                                                101 - tempCurrentWidth,
                                                9);
                                        break;
                                    // Style values outside 2 to 14, including 1, draw the bar from
                                    // the top row of the texture.
                                    default:
                                        widthMultiplier = 121.0F / maxHp;
                                        currentWidth = (int) Math.floor(hp * widthMultiplier);
                                        textName = true;
                                        textHp = true;
                                        scaleText = 0.7F;
                                        translateText = 11.0F;
                                        blit(collector, poseStack, HpBarGui, -65 + posXAdd, 20 + posYAdd, 0,
                                                0, 126, 11);
                                        disableBlend();
                                        blit(collector, poseStack, HpBarGui, -62 + posXAdd, 22 + posYAdd, 0,
                                                12, currentWidth, 7);
                                        startFrom = 3;
                                        tempCurrentWidth = Math.max(0, currentWidth);
                                        blit(collector, poseStack, HpBarGuiBG,
                                                -65 + posXAdd + tempCurrentWidth + startFrom,
                                                20 + posYAdd,
                                                tempCurrentWidth + startFrom,
                                                0,
                                                126 - tempCurrentWidth,
                                                11);
                                        break;
                                    }
                                }

                                // Moves all following text along z by zTranslate, which grows with
                                // squared camera distance.
                                poseStack.translate(0.0D, 0.0D, zTranslate);
                                if (textName && ConfigHolder.COMMON.SHOW_NAME.get()) {
                                    // translateName is nonzero only in the heart style, where it
                                    // lifts the name above the extra rows.
                                    poseStack.translate(0.0D, translateName, 0.0D);
                                   drawString(poseStack,
                                            font,
                                            entity.getName().getString(),
                                            (int) nameX - 2 + posXAdd,
                                            10 + posYAdd,
                                            Integer.parseInt("ffffff", 16),
                                            false);
                                }

                                // Negative and non-negative y offsets use slightly different
                                // factors; with scaleText 0.7 and posYAdd 0 the lift is 8.05, and
                                // with posYAdd 10 it is 8.05 times 1.36.
                                if (textHp && ConfigHolder.COMMON.SHOW_HP.get()) {
                                    if (posYAdd < 0) {
                                        poseStack.translate(
                                                0.0D,
                                                11.5F * scaleText * (posYAdd * 0.0375F + 1.0F),
                                                0.0D);
                                    } else {
                                        poseStack.translate(
                                                0.0D,
                                                11.5F * scaleText * (posYAdd * 0.036F + 1.0F),
                                                0.0D);
                                    }

                                    // Scaling after the translation means the lift stays in
                                    // unscaled units while the text coordinates below are
                                    // multiplied by scaleText.
                                    poseStack.scale(scaleText, scaleText, scaleText);
                                    drawString(
                                            poseStack,
                                            font,
                                            Component
                                                    .literal((int) hp
                                                            + "/"
                                                            + (int) maxHp)
                                                    .getString(),
                                            (int) hpWidth + posXAdd,
                                            22 + posYAdd,
                                            Integer.parseInt("ffffff", 16),
                                            false);
                                }
                            }

                            // Restores the pose pushed before the bar, on every path including the
                            // local player's.
                            poseStack.popPose();
                            disableDepthTest();
                        }

                    }
                }
            }
        }
    }

    /**
     * Submits one textured quad for a texel rectangle of a 256 by 256 texture, drawn at x, y in
     * pose units, one unit per texel: uOffset 0 with width 126 gives u from 0 to 0.4921875.
     */
    public static void blit(SubmitNodeCollector collector, PoseStack poseStack, Identifier texture,
            int x, int y, int uOffset, int vOffset, int uWidth, int vHeight) {
        float texWidth = 256.0F;
        float texHeight = 256.0F;
        float minU = uOffset / texWidth;
        float maxU = (uOffset + uWidth) / texWidth;
        float minV = vOffset / texHeight;
        float maxV = (vOffset + vHeight) / texHeight;
        float xLeft = x;
        float xRight = x + uWidth;
        float yBottom = y;
        float yTop = y + vHeight;
        // A translucent entity render type is chosen per call from the texture passed in.
        RenderType renderType = RenderTypes.entityTranslucent(texture);
        // The same packed light value is used for every quad, so the bar's shading does not depend
        // on the light where the entity stands.
        int packedLight = LightCoordsUtil.lightCoordsWithEmission(15728880, 2);
        int noOverlay = OverlayTexture.NO_OVERLAY;
        // -1 sets every bit of the packed color, a full white tint that leaves the texture colors
        // as they are.
        int color = -1;
        poseStack.pushPose();
        poseStack.translate(0.0F, (yBottom + yTop) / 2.0F, 0.0F);
        poseStack.translate(0.0F, -((yBottom + yTop) / 2.0F), 0.0F);

        // The lambda writes the four corners through the pose it is given: top-left, bottom-left,
        // bottom-right, top-right, all with normal 0, 0, 1.
        collector.submitCustomGeometry(poseStack, renderType, (pose, buffer) -> {
            Matrix4f matrix = pose.pose();
            // Because y grows downward after the negative scale in renderHpBar, the larger y edge
            // gets the larger v, so the texture is not flipped.
            Vector3f p1 = matrix.transformPosition(xLeft, yTop, 0.0F, new Vector3f());
            buffer.addVertex(p1.x(), p1.y(), p1.z(), color, minU, maxV, noOverlay, packedLight, 0.0F, 0.0F, 1.0F);

            Vector3f p2 = matrix.transformPosition(xLeft, yBottom, 0.0F, new Vector3f());
            buffer.addVertex(p2.x(), p2.y(), p2.z(), color, minU, minV, noOverlay, packedLight, 0.0F, 0.0F, 1.0F);

            Vector3f p3 = matrix.transformPosition(xRight, yBottom, 0.0F, new Vector3f());
            buffer.addVertex(p3.x(), p3.y(), p3.z(), color, maxU, minV, noOverlay, packedLight, 0.0F, 0.0F, 1.0F);

            Vector3f p4 = matrix.transformPosition(xRight, yTop, 0.0F, new Vector3f());
            buffer.addVertex(p4.x(), p4.y(), p4.z(), color, maxU, maxV, noOverlay, packedLight, 0.0F, 0.0F, 1.0F);
        });

        poseStack.popPose();
    }



}
