/*
 * Drives the settings screen through its public input and draw calls. Clicks at offsets from the
 * centre each change one setting, the arrows stop at the ends of each range, the draw puts the
 * panel first and shows the current values and button states, and the settings key or Escape
 * closes the screen. The screen writes straight to the static config, so each test opens a new
 * screen on a new StandInWorld and then reads the settings back.
 */
package drarivio.mobhealthbar;

import static drarivio.mobhealthbar.configs.HpBarModConfig.HP_BAR_SCALE;
import static drarivio.mobhealthbar.configs.HpBarModConfig.HP_BAR_TYPE;
import static drarivio.mobhealthbar.configs.HpBarModConfig.SHOW_BAR;
import static drarivio.mobhealthbar.configs.HpBarModConfig.SHOW_DAMAGED;
import static drarivio.mobhealthbar.configs.HpBarModConfig.SHOW_HOVERED_MOB;
import static drarivio.mobhealthbar.configs.HpBarModConfig.SHOW_HP;
import static drarivio.mobhealthbar.configs.HpBarModConfig.SHOW_NAME;
import static drarivio.mobhealthbar.configs.HpBarModConfig.SHOW_ON_AGGRO;
import static drarivio.mobhealthbar.configs.HpBarModConfig.TOGGLE_HP_BARS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiGraphicsExtractor.Blit;
import net.minecraft.client.gui.GuiGraphicsExtractor.Text;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraftforge.common.ForgeConfigSpec;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import drarivio.mobhealthbar.configs.ConfigHolder;

/** The settings screen, opened at 320 x 240: its centre is (160, 120). */
class HpBarChooserTest {
    private StandInWorld world;
    private HpBarChooser screen;

    @BeforeEach
    void open() {
        world = new StandInWorld();
        screen = new HpBarChooser();
        // setScreen sizes it to 320 x 240, which every offset below assumes.
        world.minecraft.setScreen(screen);
    }

    /** Clicks the left button at the offset from the screen's centre. */
    private void click(int dx, int dy) {
        // The extra 1 moves the click one pixel inside a button's top-left corner, so the offsets
        // read as corner positions: click(27, 113) hits (188, 234) on the Hovered toggle drawn at
        // (187, 233).
        screen.mouseClicked(new MouseButtonEvent(160 + dx + 1, 120 + dy + 1, 0), false);
    }

    @Test
    void aClickChangesItsSettingOnce() {
        // The switch's corner is at (219, 93); one click turns bars off from their default of on.
        click(59, -27);
        assertFalse(TOGGLE_HP_BARS.get());
        // Each arrow steps its value once: the type goes from 1 to 2, X up by 1, Y down by 1, the
        // scale up by 0.05, and the distance down by 100 from 4096.
        click(64, 24);
        assertEquals(2, HP_BAR_TYPE[0].get());
        click(63, 36);
        assertEquals(1, HP_BAR_TYPE[1].get());
        click(25, 48);
        assertEquals(-1, HP_BAR_TYPE[2].get());
        click(63, 60);
        assertEquals(1.05, HP_BAR_SCALE[0].get(), 1e-9);
        click(25, 72);
        assertEquals(3996, HP_BAR_TYPE[3].get());

        // Two rows of three, at y 93 and 113, in the same order as flags.
        int[][] toggles = { { -71, 93 }, { -19, 93 }, { 27, 93 }, { -71, 113 }, { -19, 113 }, { 27, 113 } };
        List<ForgeConfigSpec.BooleanValue> flags = List.of(SHOW_HP, SHOW_NAME, SHOW_BAR, SHOW_ON_AGGRO, SHOW_DAMAGED,
                SHOW_HOVERED_MOB);
        for (int i = 0; i < toggles.length; i++) {
            boolean before = flags.get(i).get();
            click(toggles[i][0], toggles[i][1]);
            assertNotEquals(before, flags.get(i).get(), "toggle " + i);
        }

        List<Object> settings = settings();
        // A point near the top-left corner, off every button, must change nothing.
        click(-150, -110);
        assertEquals(settings, settings());
    }

    private static List<Object> settings() {
        // Reads every registered value through SPEC in spec order, so the comparison also covers
        // settings that no click targets.
        return ConfigHolder.SPEC.getValues().values().stream().map(v -> (Object) v.get()).toList();
    }

    @Test
    void typeStaysWithinItsRangeAndScaleAndDistanceStopAtZero() {
        // At 14 the next arrow leaves the type alone, and at 1 the previous arrow does too.
        HP_BAR_TYPE[0].set(MobHealthBar.maxHpBars);
        click(64, 24);
        assertEquals(14, HP_BAR_TYPE[0].get());
        HP_BAR_TYPE[0].set(1);
        click(25, 24);
        assertEquals(1, HP_BAR_TYPE[0].get());

        // Two down-steps from 0.05 end at 0.0 rather than -0.05, and two from 100 end at 0 rather
        // than -100.
        HP_BAR_SCALE[0].set(0.05);
        click(25, 60);
        click(25, 60);
        assertEquals(0.0, HP_BAR_SCALE[0].get(), 1e-9);
        HP_BAR_TYPE[3].set(100);
        click(25, 72);
        click(25, 72);
        assertEquals(0, HP_BAR_TYPE[3].get());
    }

    @Test
    void drawsPanelValuesPreviewOfTheTypeThenButtonsShowingTheirState() {
        HP_BAR_TYPE[0].set(2);
        // Bars are switched off and Hovered turned on, so both pictures differ from their
        // defaults.
        click(59, -27);
        click(27, 113);
        GuiGraphicsExtractor gui = new GuiGraphicsExtractor();
        screen.extractRenderState(gui, 0, 0, 1.0F);

        // The panel comes first, at the centre less (71, 29): 160 - 71 = 89 and 120 - 29 = 91,
        // drawn 144 x 123 from the sheet's corner.
        assertEquals(new Blit(HpBarChooser.HP_BAR_CHOOSE, 89, 91, 0, 0, 144, 123), gui.drawn.get(0));
        // The type and distance values are drawn in opaque dark grey.
        assertTrue(gui.drawn.contains(new Text("2", 204, 144, 0xff434343)));
        assertTrue(gui.drawn.contains(new Text("4096", 195, 192, 0xff434343)));
        // Type 2's preview has its frame at v 20 and its fill at v 32, each 20 below type 1's
        // rows, then the background. These must run in this exact order with "nextStratum" between
        // frame and fill, and after at least one earlier entry.
        assertTrue(Collections.indexOfSubList(gui.drawn, List.of(
                new Blit(HpBarChooser.HP_BAR_GUI, 99, 121, 0, 20, 126, 11),
                "nextStratum",
                new Blit(HpBarChooser.HP_BAR_GUI, 102, 123, 0, 32, 90, 7),
                new Blit(MobHealthBar.HpBarGuiBG, 192, 121, 93, 20, 36, 11))) > 0);
        // The switch shows "off" one width to the right; the Hovered toggle shows "on" at v 0.
        assertTrue(gui.drawn.stream().anyMatch(d -> d instanceof Blit b && b.x() == 219 && b.u() == 15));
        assertTrue(gui.drawn.stream().anyMatch(d -> d instanceof Blit b && b.x() == 187 && b.y() == 233 && b.v() == 0));
    }

    @Test
    void settingsKeyOrEscapeClosesTheScreenAndOtherKeysDoNot() {
        // An unrelated key leaves the screen open.
        screen.keyPressed(new KeyEvent(GLFW.GLFW_KEY_A, 0, 0));
        assertSame(screen, world.minecraft.screen);
        // The key code is read from the mapping, so the test follows any rebinding.
        screen.keyPressed(new KeyEvent(KeyHandler.OPEN_CHOOSER_WINDOW.getKey().getValue(), 0, 0));
        assertNull(world.minecraft.screen);

        // Reopened so that Escape is tested on its own.
        world.minecraft.setScreen(screen);
        screen.keyPressed(new KeyEvent(GLFW.GLFW_KEY_ESCAPE, 0, 0));
        assertNull(world.minecraft.screen);
    }
}
