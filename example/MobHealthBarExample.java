/*
 * Drives the mod through one session by hand: it builds a level with a player facing a damaged
 * zombie and a skeleton beside it, constructs the mod, then posts key registration, a settings-key
 * press, a click on the Hovered toggle, Escape, a first-person frame and one name tag per mob,
 * printing what each step left behind. The steps share the static settings and the static
 * crosshair pick, so the Hovered click must come before the frame, and the frame before the name
 * tags.
 */
import java.lang.reflect.Method;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.lwjgl.glfw.GLFW;

import drarivio.mobhealthbar.ForgeRegistryEvents;
import drarivio.mobhealthbar.KeyHandler;
import drarivio.mobhealthbar.MobHealthBar;
import drarivio.mobhealthbar.configs.HpBarModConfig;

/**
 * Plays Forge's part on a small stand-in world: loads the mod, fires the events it subscribes to,
 * and prints what it drew.
 */
public class MobHealthBarExample {
    private static final List<Class<?>> SUBSCRIBERS = List.of(ForgeRegistryEvents.class, KeyHandler.class);

    public static void main(String[] args) throws Exception {
        // The local player at the origin, looking along +z at a damaged zombie; a skeleton beside it.
        Minecraft minecraft = new Minecraft();
        Level level = new Level();
        LocalPlayer player = new LocalPlayer(level, "Steve");
        Mob zombie = new Mob(EntityType.ZOMBIE, level);
        zombie.setPos(0, 0, 3);
        // 15 below its maximum leaves part of the bar empty, so the printed quads show a partial
        // fill.
        zombie.setHealth(15);
        Mob skeleton = new Mob(EntityType.SKELETON, level);
        skeleton.setPos(2, 0, 3);
        for (var entity : List.of(player, zombie, skeleton)) {
            level.addFreshEntity(entity);
        }
        minecraft.level = level;
        minecraft.player = player;
        minecraft.setCameraEntity(player);

        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        // The constructor registers ConfigHolder.SPEC as the COMMON config, which is where the
        // printed setting names come from.
        new MobHealthBar(context);
        System.out.println("Constructed mod '" + MobHealthBar.class.getAnnotation(Mod.class).value() + "', settings: "
                + context.getConfig(ModConfig.Type.COMMON).getValues().keySet());
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        // KeyHandler listens on the mod bus, so this post is what puts OPEN_CHOOSER_WINDOW in the
        // event's list.
        post(Mod.EventBusSubscriber.Bus.MOD, keys);
        System.out.println("Registered keys: " + keys.getKeyMappings().stream().map(k -> k.getName()).toList());

        // The key counts as down only while this one input event is posted; the print after it
        // relies on the screen that the Forge-bus handler opened.
        KeyHandler.OPEN_CHOOSER_WINDOW.setDown(true);
        post(Mod.EventBusSubscriber.Bus.FORGE, new InputEvent.Key());
        KeyHandler.OPEN_CHOOSER_WINDOW.setDown(false);
        System.out.println("Key held: screen " + minecraft.screen.getClass().getSimpleName() + " opened at "
                + minecraft.screen.width + " x " + minecraft.screen.height);

        // The "Hovered" toggle sits at (width / 2 + 27, height / 2 + 113), 46 x 20.
        minecraft.screen.mouseClicked(new MouseButtonEvent(160 + 30, 120 + 118, 0), false);
        // The flag defaults to false, so this single click should print true.
        System.out.println("Clicked Hovered: show hovered mob = " + HpBarModConfig.SHOW_HOVERED_MOB.get());
        GuiGraphicsExtractor gui = new GuiGraphicsExtractor();
        minecraft.screen.extractRenderState(gui, 0, 0, 1.0F);
        System.out.println("Screen drew:");
        gui.drawn.forEach(d -> System.out.println("  " + d));
        minecraft.screen.keyPressed(new KeyEvent(GLFW.GLFW_KEY_ESCAPE, 0, 0));
        System.out.println("Escape: screen " + minecraft.screen);

        // With Hovered now on, the pick lands on the zombie 3 blocks ahead: a squared distance of
        // 9, well inside the default 4096.
        post(Mod.EventBusSubscriber.Bus.FORGE, new RenderHandEvent());
        System.out.println("Under the crosshair: " + ForgeRegistryEvents.crosshairPickEntity.getName().getString());

        LivingEntityRenderer<Mob, LivingEntityRenderState> renderer = new LivingEntityRenderer<>(minecraft.font);
        for (Mob mob : List.of(zombie, skeleton)) {
            LivingEntityRenderState state = new LivingEntityRenderState();
            // The renderer mixin stores the mob in the state here; that is how the name tag
            // listener, given only the state, reaches the mob.
            renderer.extractRenderState(mob, state, 1.0F);
            SubmitNodeCollector collector = new SubmitNodeCollector();
            RenderNameTagEvent event = new RenderNameTagEvent(state, state.nameTag, renderer, new PoseStack(), collector,
                    new CameraRenderState());
            minecraft.font.drawn.clear();
            post(Mod.EventBusSubscriber.Bus.FORGE, event);
            // The tag content is read after the post, so it shows what the listener left behind;
            // for the zombie it comes out empty.
            System.out.println(mob.getName().getString() + " at " + mob.getHealth() + "/" + mob.getMaxHealth()
                    + ", vanilla name tag '" + event.getContent().getString() + "':");
            for (SubmitNodeCollector.Geometry g : collector.submitted) {
                List<SubmitNodeCollector.Vertex> v = g.vertices();
                // The sheets are 256 texels square, so u and v times 256 give texel positions;
                // vertex 0 holds the low u and high v, vertex 2 the high u, and vertex 1 the low
                // v.
                System.out.printf("  quad %s u %.0f..%.0f v %.0f..%.0f%n", g.texture().path(), v.get(0).u() * 256,
                        v.get(2).u() * 256, v.get(1).v() * 256, v.get(0).v() * 256);
            }
            if (collector.submitted.isEmpty()) {
                System.out.println("  no bar: the Hovered setting shows only the mob under the crosshair");
            }
            minecraft.font.drawn.forEach(t -> System.out.printf("  text '%s' at (%.2f, %.2f), relative to its feet%n",
                    t.text(), t.position().x, t.position().y));
        }
    }

    /** Hands the event to each listener, on that bus, that takes it, as Forge's event bus does. */
    private static void post(Mod.EventBusSubscriber.Bus bus, Object event) throws Exception {
        // Listeners run in SUBSCRIBERS order, and within a class in the order getMethods returns,
        // which Java leaves unspecified.
        for (Class<?> subscriber : SUBSCRIBERS) {
            if (subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() != bus) {
                continue;
            }
            // getMethods returns only public methods, so a listener must be public to be found.
            for (Method listener : subscriber.getMethods()) {
                // isInstance lets a listener declared for a supertype receive any subtype;
                // unrelated events and unannotated methods are passed over.
                if (listener.isAnnotationPresent(SubscribeEvent.class) && listener.getParameterTypes()[0].isInstance(event)) {
                    // The listeners are static, so no receiver is given; anything a listener
                    // throws comes back wrapped in InvocationTargetException and ends the walk.
                    listener.invoke(null, event);
                }
            }
        }
    }
}
