/*
 * Declares the key that opens the settings screen and adds it to Forge's list when the mod bus
 * posts RegisterKeyMappingsEvent.
 */
package drarivio.mobhealthbar;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * The key that opens the settings screen, registered on the mod bus.
 */
@Mod.EventBusSubscriber(modid = "mobhealthbar", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyHandler {
    /**
     * Defaults to H; the first string names the binding and the second names its group. It is
     * static so other code can read its state and key.
     */
    public static final KeyMapping OPEN_CHOOSER_WINDOW = new KeyMapping("key.mobhealthbar.open_chooser",
            GLFW.GLFW_KEY_H, "key.categories.mobhealthbar");

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(OPEN_CHOOSER_WINDOW);
    }
}
