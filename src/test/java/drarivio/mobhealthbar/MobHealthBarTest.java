/*
 * Checks the mod's startup and its settings key. Constructing MobHealthBar with a fresh loading
 * context must register the COMMON config spec that holds the mod's settings. KeyHandler must
 * register exactly its one key mapping. A key event must open the HpBarChooser screen only while
 * that mapping is held.
 */
package drarivio.mobhealthbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.junit.jupiter.api.Test;

import drarivio.mobhealthbar.configs.HpBarModConfig;

class MobHealthBarTest {
    @Test
    void startRegistersTheSettingsTheModReadsAndTheKey() {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new MobHealthBar(context);
        ForgeConfigSpec spec = context.getConfig(ModConfig.Type.COMMON);
        assertSame(HpBarModConfig.TOGGLE_HP_BARS, spec.getValues().get("toggleHpBars"));
        assertSame(HpBarModConfig.HP_BAR_TYPE[3], spec.getValues().get("renderDistance"));
        // Exactly 13 values are expected, so a setting added to or dropped from the spec fails
        // here until this count is changed.
        assertEquals(13, spec.getValues().size());

        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        KeyHandler.registerKeyMappings(keys);
        assertEquals(List.of(KeyHandler.OPEN_CHOOSER_WINDOW), keys.getKeyMappings());
    }

    @Test
    void heldSettingsKeyOpensTheSettingsScreen() {
        // Building the world constructs a new Minecraft, which becomes the instance the handler
        // opens its screen on, so the screen is read back from world.minecraft.
        StandInWorld world = new StandInWorld();
        ForgeRegistryEvents.KeyPressed(new InputEvent.Key());
        assertNull(world.minecraft.screen);

        KeyHandler.OPEN_CHOOSER_WINDOW.setDown(true);
        try {
            ForgeRegistryEvents.KeyPressed(new InputEvent.Key());
        } finally {
            // The mapping is a static shared by every test, so it is released even if the handler
            // throws; a key left held would open the screen in later tests.
            KeyHandler.OPEN_CHOOSER_WINDOW.setDown(false);
        }
        assertInstanceOf(HpBarChooser.class, world.minecraft.screen);
    }
}
