/*
 * Builds an in-game settings screen for mob health bars. Every control reads and writes values in
 * ConfigHolder.COMMON directly, so a press takes effect at once and there is no separate save
 * step. init places arrow buttons for the numeric settings, a master on/off button, and six show
 * toggles, all positioned from the screen centre. Each frame, extractRenderState draws the panel
 * texture, the labels with current values, and a preview of the selected bar type. The preview
 * fills a sample bar to 15 of 20 hit points. Escape or the chooser key binding closes the screen,
 * and while it is open the screen reports that it pauses the game.
 */
package drarivio.mobhealthbar;

import java.text.DecimalFormat;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.joml.Matrix3x2fStack;
import org.lwjgl.glfw.GLFW;

import drarivio.mobhealthbar.buttons.next_arrow.NextButton;
import drarivio.mobhealthbar.buttons.normalbutton.OldButton;
import drarivio.mobhealthbar.buttons.on_off.OnOffButton;
import drarivio.mobhealthbar.buttons.previous.PreviousButton;
import drarivio.mobhealthbar.configs.ConfigHolder;
import drarivio.mobhealthbar.configs.HpBarModConfig;

/**
 * Holds no setting values of its own; the widget fields only keep references so mouseClicked can
 * forward events, and all displayed numbers are read again from the config each frame.
 */
public class HpBarChooser extends Screen {
    /**
     * Panel texture drawn behind every control; only its top-left 144 by 123 region of a 256 by
     * 256 sheet is used.
     */
    public static final Identifier HP_BAR_CHOOSE = Identifier.tryBuild("mobhealthbar", "textures/gui/hpbar_choose.png");

    /**
     * Sprite sheet holding one frame and one fill strip per bar type, stacked vertically; the
     * switch in extractRenderState picks each type's rows by their v offset.
     */
    public static final Identifier HP_BAR_GUI = Identifier.tryBuild("mobhealthbar", "textures/gui/hpbar.png");

    /**
     * Formats the scale with exactly two decimals, so 1.0 shows as "1.00" and 0.85 as "0.85". It
     * is static and shared, and is used only from the render path here.
     */
    public static final DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Widget references are assigned in init and are non-null only after init has run, which
     * Screen does before any input or render call.
     */
    private OnOffButton TOGGLE_HP_BARS;
    private NextButton NEXT_HP_BAR_TYPE;
    private PreviousButton PREVIOUS_HP_BAR_TYPE;
    private NextButton X_POS_NEXT;
    private PreviousButton X_POS_PREV;
    private NextButton Y_POS_NEXT;
    private PreviousButton Y_POS_PREV;
    private NextButton SCALE_NEXT;
    private PreviousButton SCALE_PREV;
    private NextButton DISTANCE_NEXT;
    private PreviousButton DISTANCE_PREV;
    private OldButton SHOW_HP;
    private OldButton SHOW_NAME;
    private OldButton SHOW_BAR;
    private OldButton SHOW_AGGRO;
    private OldButton SHOW_DAMAGED;
    private OldButton SHOW_HOVERED;

    /**
     * The title comes from a translation key, so its visible text depends on the active language
     * file.
     */
    public HpBarChooser() {
        super(Component.translatable("mobhealthbar.hpbarchooser"));
    }

    /**
     * Positions are offsets from width/2 and height/2 and are recomputed on each call. The arrow
     * pairs sit 12 pixels apart vertically, starting at +24 and ending at +72, in the same order
     * as the labels drawn in extractRenderState.
     */
    @Override
    protected void init() {
        // Flips the master switch. The button is built without a state argument, unlike the
        // OldButton toggles below.
        this.TOGGLE_HP_BARS = this.addRenderableWidget(new OnOffButton(this.width / 2 + 59, this.height / 2 - 27, 15, 15,
                Component.literal(""), (onPress) -> {
            if (ConfigHolder.COMMON.TOGGLE_HP_BARS.get()) {
                ConfigHolder.COMMON.TOGGLE_HP_BARS.set(false);
            } else {
                ConfigHolder.COMMON.TOGGLE_HP_BARS.set(true);
            }
        }));
        // Index 0 of HP_BAR_TYPE is the bar style shown as "Type". Incrementing is allowed only
        // while the value is below MobHealthBar.maxHpBars, so the highest value a press can reach
        // is maxHpBars itself.
        this.NEXT_HP_BAR_TYPE = this.addRenderableWidget(new NextButton(this.width / 2 + 64, this.height / 2 + 24, 7, 11,
                Component.literal(""), (onPress) -> {
            if (ConfigHolder.COMMON.HP_BAR_TYPE[0].get() < MobHealthBar.maxHpBars)
                ConfigHolder.COMMON.HP_BAR_TYPE[0].set(ConfigHolder.COMMON.HP_BAR_TYPE[0].get() + 1);
        }));
        // Stops at 1: from 2 a press gives 1, and at 1 the guard fails and nothing changes, so a
        // press cannot step the type below 1.
        this.PREVIOUS_HP_BAR_TYPE = this.addRenderableWidget(new PreviousButton(this.width / 2 + 25, this.height / 2 + 24, 7, 11,
                Component.literal(""), (onPress) -> {
            if (ConfigHolder.COMMON.HP_BAR_TYPE[0].get() > 1)
                ConfigHolder.COMMON.HP_BAR_TYPE[0].set(ConfigHolder.COMMON.HP_BAR_TYPE[0].get() - 1);
        }));
        // Index 1 is the X offset shown as "X Position". It steps by 1 with no upper or lower
        // guard, so it can become negative.
        this.X_POS_NEXT = this.addRenderableWidget(new NextButton(this.width / 2 + 63, this.height / 2 + 36, 7, 11,
                Component.literal(""), (onPress) -> {
            ConfigHolder.COMMON.HP_BAR_TYPE[1].set(ConfigHolder.COMMON.HP_BAR_TYPE[1].get() + 1);
        }));
        this.X_POS_PREV = this.addRenderableWidget(new PreviousButton(this.width / 2 + 25, this.height / 2 + 36, 7, 11,
                Component.literal(""), (onPress) -> {
            ConfigHolder.COMMON.HP_BAR_TYPE[1].set(ConfigHolder.COMMON.HP_BAR_TYPE[1].get() - 1);
        }));
        // Index 2 is the Y offset shown as "Y Position". Like X, it steps by 1 in both directions
        // without bounds.
        this.Y_POS_NEXT = this.addRenderableWidget(new NextButton(this.width / 2 + 63, this.height / 2 + 48, 7, 11,
                Component.literal(""), (onPress) -> {
            ConfigHolder.COMMON.HP_BAR_TYPE[2].set(ConfigHolder.COMMON.HP_BAR_TYPE[2].get() + 1);
        }));
        this.Y_POS_PREV = this.addRenderableWidget(new PreviousButton(this.width / 2 + 25, this.height / 2 + 48, 7, 11,
                Component.literal(""), (onPress) -> {
            ConfigHolder.COMMON.HP_BAR_TYPE[2].set(ConfigHolder.COMMON.HP_BAR_TYPE[2].get() - 1);
        }));
        // Adds 0.05 to the scale with no upper limit; because it is a double, repeated steps can
        // gather rounding error that df hides when it rounds to two decimals.
        this.SCALE_NEXT = this.addRenderableWidget(new NextButton(this.width / 2 + 63, this.height / 2 + 60, 7, 11,
                Component.literal(""), (onPress) -> {
            ConfigHolder.COMMON.HP_BAR_SCALE[0].set(ConfigHolder.COMMON.HP_BAR_SCALE[0].get() + 0.05D);
        }));
        // Subtracts 0.05 only while the current scale is positive; the check looks at the value
        // before the step, not the result.
        this.SCALE_PREV = this.addRenderableWidget(new PreviousButton(this.width / 2 + 25, this.height / 2 + 60, 7, 11,
                Component.literal(""), (onPress) -> {
            if (ConfigHolder.COMMON.HP_BAR_SCALE[0].get() > 0)
                ConfigHolder.COMMON.HP_BAR_SCALE[0].set(ConfigHolder.COMMON.HP_BAR_SCALE[0].get() - 0.05D);
        }));
        // Index 3 is the value shown as "Render Distance". It moves in steps of 100, so 0 becomes
        // 100, then 200.
        this.DISTANCE_NEXT = this.addRenderableWidget(new NextButton(this.width / 2 + 63, this.height / 2 + 72, 7, 11,
                Component.literal(""), (onPress) -> {
            ConfigHolder.COMMON.HP_BAR_TYPE[3].set(ConfigHolder.COMMON.HP_BAR_TYPE[3].get() + 100);
        }));
        // Decrements only while the value is above zero. Starting from a multiple of 100, it stops
        // at 0: 100 becomes 0, and a further press is ignored.
        this.DISTANCE_PREV = this.addRenderableWidget(new PreviousButton(this.width / 2 + 25, this.height / 2 + 72, 7, 11,
                Component.literal(""), (onPress) -> {
            if (ConfigHolder.COMMON.HP_BAR_TYPE[3].get() > 0)
                ConfigHolder.COMMON.HP_BAR_TYPE[3].set(ConfigHolder.COMMON.HP_BAR_TYPE[3].get() - 100);
        }));
        // The last constructor argument passes the config value as it stands when init runs, so
        // each toggle starts out matching the stored setting. The press handler then inverts the
        // stored boolean.
        this.SHOW_HP = this.addRenderableWidget(new OldButton(this.width / 2 - 71, this.height / 2 + 93, 52, 20,
                Component.literal("Hp"), (onPress) -> {
            if (ConfigHolder.COMMON.SHOW_HP.get()) {
                ConfigHolder.COMMON.SHOW_HP.set(false);
            } else {
                ConfigHolder.COMMON.SHOW_HP.set(true);
            }
        }, ConfigHolder.COMMON.SHOW_HP.get()));
        // Middle column of the first toggle row. The columns start at x offsets -71, -19 and +27
        // from the centre, with widths 52, 46 and 46.
        this.SHOW_NAME = this.addRenderableWidget(new OldButton(this.width / 2 - 19, this.height / 2 + 93, 46, 20,
                Component.literal("Name"), (onPress) -> {
            if (ConfigHolder.COMMON.SHOW_NAME.get()) {
                ConfigHolder.COMMON.SHOW_NAME.set(false);
            } else {
                ConfigHolder.COMMON.SHOW_NAME.set(true);
            }
        }, ConfigHolder.COMMON.SHOW_NAME.get()));
        // The label says "Hp Bar" but the setting it flips is SHOW_BAR, which is separate from
        // SHOW_HP above.
        this.SHOW_BAR = this.addRenderableWidget(new OldButton(this.width / 2 + 27, this.height / 2 + 93, 46, 20,
                Component.literal("Hp Bar"), (onPress) -> {
            if (ConfigHolder.COMMON.SHOW_BAR.get()) {
                ConfigHolder.COMMON.SHOW_BAR.set(false);
            } else {
                ConfigHolder.COMMON.SHOW_BAR.set(true);
            }
        }, ConfigHolder.COMMON.SHOW_BAR.get()));
        // Second toggle row, 20 pixels below the first (+113 against +93), reusing the same three
        // column offsets.
        this.SHOW_AGGRO = this.addRenderableWidget(new OldButton(this.width / 2 - 71, this.height / 2 + 113, 52, 20,
                Component.literal("On Aggro"), (onPress) -> {
            if (ConfigHolder.COMMON.SHOW_ON_AGGRO.get()) {
                ConfigHolder.COMMON.SHOW_ON_AGGRO.set(false);
            } else {
                ConfigHolder.COMMON.SHOW_ON_AGGRO.set(true);
            }
        }, ConfigHolder.COMMON.SHOW_ON_AGGRO.get()));
        // Flips SHOW_DAMAGED, keeping the same row and column pattern as the other toggles.
        this.SHOW_DAMAGED = this.addRenderableWidget(new OldButton(this.width / 2 - 19, this.height / 2 + 113, 46, 20,
                Component.literal("Damaged"), (onPress) -> {
            if (ConfigHolder.COMMON.SHOW_DAMAGED.get()) {
                ConfigHolder.COMMON.SHOW_DAMAGED.set(false);
            } else {
                ConfigHolder.COMMON.SHOW_DAMAGED.set(true);
            }
        }, ConfigHolder.COMMON.SHOW_DAMAGED.get()));
        // The "Hovered" label maps to SHOW_HOVERED_MOB rather than to a field named after the
        // label.
        this.SHOW_HOVERED = this.addRenderableWidget(new OldButton(this.width / 2 + 27, this.height / 2 + 113, 46, 20,
                Component.literal("Hovered"), (onPress) -> {
            if (ConfigHolder.COMMON.SHOW_HOVERED_MOB.get()) {
                ConfigHolder.COMMON.SHOW_HOVERED_MOB.set(false);
            } else {
                ConfigHolder.COMMON.SHOW_HOVERED_MOB.set(true);
            }
        }, ConfigHolder.COMMON.SHOW_HOVERED_MOB.get()));
    }

    /**
     * The event is passed on to Screen.keyPressed after the close check, so default key handling
     * still runs and its result is what gets returned.
     */
    @Override
    public boolean keyPressed(KeyEvent event) {
        // Because && binds tighter than ||, the chooser key closes the screen without any further
        // check, while Escape closes it only when shouldCloseOnEsc returns true.
        if(event.key() == KeyHandler.OPEN_CHOOSER_WINDOW.getKey().getValue() || event.key() == GLFW.GLFW_KEY_ESCAPE && this.shouldCloseOnEsc()) {
            this.onClose();
        }
        return super.keyPressed(event);
    }

    /**
     * Unpacks the event into coordinates and a button index and hands them to each custom widget's
     * three-argument mouseClicked, then passes the original event to Screen. Its return value is
     * Screen's result, not any widget's.
     */
    @Override
    public boolean mouseClicked(MouseButtonEvent e, boolean doubleClick) {
        double mousex = e.x();
        double mousey = e.y();
        int button = e.button();
        this.TOGGLE_HP_BARS.mouseClicked(mousex, mousey, button);
        this.NEXT_HP_BAR_TYPE.mouseClicked(mousex, mousey, button);
        this.PREVIOUS_HP_BAR_TYPE.mouseClicked(mousex, mousey, button);
        this.X_POS_NEXT.mouseClicked(mousex, mousey, button);
        this.X_POS_PREV.mouseClicked(mousex, mousey, button);
        this.Y_POS_NEXT.mouseClicked(mousex, mousey, button);
        this.Y_POS_PREV.mouseClicked(mousex, mousey, button);
        this.SCALE_NEXT.mouseClicked(mousex, mousey, button);
        this.SCALE_PREV.mouseClicked(mousex, mousey, button);
        this.DISTANCE_NEXT.mouseClicked(mousex, mousey, button);
        this.DISTANCE_PREV.mouseClicked(mousex, mousey, button);
        this.SHOW_HP.mouseClicked(mousex, mousey, button);
        this.SHOW_NAME.mouseClicked(mousex, mousey, button);
        this.SHOW_BAR.mouseClicked(mousex, mousey, button);
        this.SHOW_AGGRO.mouseClicked(mousex, mousey, button);
        this.SHOW_DAMAGED.mouseClicked(mousex, mousey, button);
        this.SHOW_HOVERED.mouseClicked(mousex, mousey, button);
        // The doubleClick flag reaches only the superclass call; the widget calls above never
        // receive it.
        return super.mouseClicked(e, doubleClick);
    }

    public void renderBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
    }

    /**
     * Left empty, so the panel texture drawn in extractRenderState is the only backdrop this class
     * supplies.
     */
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {

    }

    /**
     * Everything up to popMatrix runs inside one try block. An exception anywhere in the preview
     * skips the rest of that frame's custom drawing, but super.extractRenderState still runs, so
     * the widgets appear.
     */
    @Override
    public void extractRenderState(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partialTick) {
        try {
            // Text rows use (height - 63) / 2 as their base, while the panel and buttons use
            // height / 2. For a height of 240, text starts at 177 / 2 = 88 and the panel at 120 -
            // 29 = 91; the title at 88 + 5 = 93 lands just inside the panel.
            int screenHeight = this.height - 63;
            int screenWidth = this.width;
            Font fontrenderer = this.font;
            Matrix3x2fStack matrixStackIn = gui.pose();

            // Parses a six-digit hex RGB value and ORs in 0xff000000, so the ARGB colour is fully
            // opaque; txtColor2 below is built the same way.
            int txtColor = Integer.parseInt("434343", 16) | 0xff000000;
            int txtColor2 = Integer.parseInt("ffffff", 16) | 0xff000000;

            // Pairs with popMatrix at the end of the try block, so any scale or translate applied
            // later does not carry into the superclass render or the next frame.
            matrixStackIn.pushMatrix();
            GuiHelper.bind(HP_BAR_CHOOSE);

            // Draw background
            int chooseY = (this.height / 2) - 32 + 3;
            // Copies the 144 by 123 panel region from texture position 0,0. The 256, 256 arguments
            // give the full texture size, which is needed to map pixel coordinates to texture
            // coordinates.
            gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_CHOOSE, screenWidth / 2 - 71, chooseY, 0, 0, 144, 123, 256, 256);

            // Draw Title Text
            gui.text(fontrenderer, "Mob Health Bar", (screenWidth / 2) + 4 - fontrenderer.width("Mob Health Bar") / 2, (screenHeight / 2) + 5, txtColor, false);

            // Draw HP Bar Type Count Text
            gui.text(fontrenderer, "Type", (screenWidth / 2) - 66, (screenHeight / 2) + 56, txtColor, false);
            // Each value is centred on x = centre + 47 by subtracting half its rendered width; a
            // value 12 pixels wide starts at centre + 41. The matching arrows sit at centre + 25
            // and centre + 63 or 64.
            gui.text(fontrenderer, ConfigHolder.COMMON.HP_BAR_TYPE[0].get().toString(), (screenWidth / 2) + 47 - fontrenderer.width(ConfigHolder.COMMON.HP_BAR_TYPE[0].get().toString()) / 2, (screenHeight / 2) + 56, txtColor, false);

            // Draw HP Bar X Pos Text
            gui.text(fontrenderer, "X Position", (screenWidth / 2) - 66, (screenHeight / 2) + 67, txtColor, false);
            gui.text(fontrenderer, ConfigHolder.COMMON.HP_BAR_TYPE[1].get().toString(), (screenWidth / 2) + 47 - fontrenderer.width(ConfigHolder.COMMON.HP_BAR_TYPE[1].get().toString()) / 2, (screenHeight / 2) + 68, txtColor, false);

            // Draw HP Bar Y Pos Text
            gui.text(fontrenderer, "Y Position", (screenWidth / 2) - 66, (screenHeight / 2) + 79, txtColor, false);
            gui.text(fontrenderer, ConfigHolder.COMMON.HP_BAR_TYPE[2].get().toString(), (screenWidth / 2) + 47 - fontrenderer.width(ConfigHolder.COMMON.HP_BAR_TYPE[2].get().toString()) / 2, (screenHeight / 2) + 80, txtColor, false);

            // Draw HP Bar Scale Text
            gui.text(fontrenderer, "Scale", (screenWidth / 2) - 66, (screenHeight / 2) + 91, txtColor, false);
            // The scale is the only value passed through df; the others are integers printed with
            // toString.
            gui.text(fontrenderer, df.format(ConfigHolder.COMMON.HP_BAR_SCALE[0].get()), (screenWidth / 2) + 47 - fontrenderer.width(df.format(ConfigHolder.COMMON.HP_BAR_SCALE[0].get())) / 2, (screenHeight / 2) + 92, txtColor, false);

            // Draw Render Distance Text
            gui.text(fontrenderer, "Render Distance", (screenWidth / 2) - 66, (screenHeight / 2) + 103, txtColor, false);
            gui.text(fontrenderer, ConfigHolder.COMMON.HP_BAR_TYPE[3].get().toString(), (screenWidth / 2) + 47 - fontrenderer.width(ConfigHolder.COMMON.HP_BAR_TYPE[3].get().toString()) / 2, (screenHeight / 2) + 104, txtColor, false);

            // Draw Show Text
            gui.text(fontrenderer, "Show", (screenWidth / 2) - 2 - fontrenderer.width("Show") / 2, (screenHeight / 2) + 115, txtColor, false);

            // Draw a preview of the selected HP bar type
            Integer HpBarType = HpBarModConfig.HP_BAR_TYPE[0].get();

            // vit and hp are fixed sample values, giving the preview a constant 75 percent fill
            // whatever mob data exists.
            float vit = 20.0F;

            float hp = 15.0F;

            // The bar's pixel length divided by vit gives pixels per hit point. Here 121 / 20 =
            // 6.05, and floor(15 * 6.05) = floor(90.75) = 90 filled pixels. Each case below
            // recomputes the value with its own length.
            float widthMultiplier = 121.0F / vit;
            int currentWidth = (int) Math.floor(hp * widthMultiplier);
            boolean textName = true;
            boolean textHp = true;
            float scaleText = 0.7F;
            float translateTextX = 0.0F;
            float translateText = 11.0F;
            // startFrom is the frame's inner left border. The empty part of the bar is drawn from
            // tempCurrentWidth + startFrom, so it begins where the fill ends, inside the frame.
            int startFrom = 3;
            // Clamped at zero, which matters only if currentWidth were negative; with the fixed
            // sample values it never is.
            int tempCurrentWidth = Math.max(0, currentWidth);

            // The switch reads HP_BAR_TYPE[0] through HpBarModConfig, while the labels above read
            // ConfigHolder.COMMON. Each case sets the text layout values, then draws in three
            // passes: the frame, the fill (after nextStratum), and the unfilled remainder.
            switch(HpBarType) {
                case 2:
                    widthMultiplier = 121.0F / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = true;
                    scaleText = 0.7F;
                    translateText = 53.0F;
                    translateTextX = 61.0F;

                    // Frame for type 2: 126 by 11 pixels from row v = 20, with its fill strip on
                    // row v = 32.
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 65, (screenHeight / 2) + 13 + 20, 0, 20, 126, 11, 256, 256);
                    disableBlend();

                    gui.nextStratum();
                    // The fill is offset 3 pixels right and 2 down from the frame, and its width
                    // is currentWidth, so with the sample values only 90 of its pixels are copied.
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 62, (screenHeight / 2) + 13 + 22, 0, 32, currentWidth, 7, 256, 256);

                    startFrom = 3;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    // Redraws the frame's unfilled tail from the texture named by
                    // MobHealthBar.HpBarGuiBG. It starts at u = 90 + 3 = 93 and is 126 - 90 = 36
                    // pixels wide, covering the frame region to the right of the fill.
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, (screenWidth / 2) + 4 - 65 + tempCurrentWidth + startFrom, (screenHeight / 2) + 13 + 20, tempCurrentWidth + startFrom, 20, 126 - tempCurrentWidth, 11, 256, 256);
                    break;
                case 3:
                    widthMultiplier = 121.0F / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = true;
                    scaleText = 0.7F;
                    translateText = 54.0F;
                    translateTextX = 61.0F;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 65, (screenHeight / 2) + 13 + 20, 0, 40, 126, 12, 256, 256);
                    disableBlend();

                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 62, (screenHeight / 2) + 13 + 23, 0, 53, currentWidth, 6, 256, 256);

                    startFrom = 3;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, (screenWidth / 2) + 4 - 65 + tempCurrentWidth + startFrom, (screenHeight / 2) + 13 + 20, tempCurrentWidth + startFrom, 40, 126 - tempCurrentWidth, 12, 256, 256);
                    break;
                case 4:
                // Types 4 and 14 share one layout: a 101-pixel frame with 99 pixels of fill space.
                // Here 15 * 99 / 20 = 74.25, which gives 74 filled pixels. Type 14 adds a percent
                // label further down.
                case 14:
                    widthMultiplier = 99.0F / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85F;
                    translateText = 5.0F;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 6 - 52, (screenHeight / 2) + 14 + 20, 0, 62, 101, 9, 256, 256);
                    disableBlend();

                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 6 - 51, (screenHeight / 2) + 14 + 21, 0, 72, currentWidth, 7, 256, 256);

                    startFrom = 1;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, (screenWidth / 2) + 6 - 52 + tempCurrentWidth + startFrom, (screenHeight / 2) + 14 + 20, tempCurrentWidth + startFrom, 62, 101 - tempCurrentWidth, 9, 256, 256);
                    break;
                case 5:
                    // For types 5 to 7, 118 pixels of fill space give floor(15 * 5.9) =
                    // floor(88.5) = 88 filled pixels inside a 126-pixel frame.
                    widthMultiplier = 118.0F / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = true;
                    scaleText = 0.85F;
                    translateText = 11.0F;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 65, (screenHeight / 2) + 13 + 20, 0, 80, 126, 12, 256, 256);
                    disableBlend();

                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 62, (screenHeight / 2) + 13 + 22, 0, 92, currentWidth, 7, 256, 256);

                    startFrom = 3;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, (screenWidth / 2) + 4 - 65 + tempCurrentWidth + startFrom, (screenHeight / 2) + 13 + 20, tempCurrentWidth + startFrom, 80, 126 - tempCurrentWidth, 12, 256, 256);
                    break;
                case 6:
                    widthMultiplier = 118.0F / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85F;
                    translateText = 5.0F;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 65, (screenHeight / 2) + 13 + 20, 0, 100, 126, 12, 256, 256);
                    disableBlend();

                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 62, (screenHeight / 2) + 13 + 23, 0, 113, currentWidth, 7, 256, 256);

                    startFrom = 3;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, (screenWidth / 2) + 4 - 65 + tempCurrentWidth + startFrom, (screenHeight / 2) + 13 + 20, tempCurrentWidth + startFrom, 100, 126 - tempCurrentWidth, 12, 256, 256);
                    break;
                case 7:
                    widthMultiplier = 118.0F / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85F;
                    translateText = 5.0F;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 65, (screenHeight / 2) + 13 + 20, 0, 120, 126, 12, 256, 256);
                    disableBlend();

                    gui.nextStratum();
                    // Type 7's fill is one pixel further left and one taller than types 5 and 6,
                    // which is why its startFrom is 2 rather than 3.
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 63, (screenHeight / 2) + 13 + 22, 0, 133, currentWidth, 8, 256, 256);

                    startFrom = 2;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, (screenWidth / 2) + 4 - 65 + tempCurrentWidth + startFrom, (screenHeight / 2) + 13 + 20, tempCurrentWidth + startFrom, 120, 126 - tempCurrentWidth, 12, 256, 256);
                    break;
                case 8:
                    // A 14-pixel-wide frame with 11 pixels of fill space: floor(15 * 0.55) =
                    // floor(8.25) = 8 filled pixels, drawn 2 pixels higher than the frame row (11
                    // + 22 rather than 13 + 20).
                    widthMultiplier = 11.0F / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85F;
                    translateText = 5.0F;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 3, (screenHeight / 2) + 13 + 20, 0, 142, 14, 12, 256, 256);
                    disableBlend();

                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 2, (screenHeight / 2) + 11 + 22, 0, 154, currentWidth, 12, 256, 256);

                    startFrom = 1;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, (screenWidth / 2) + 4 - 3 + tempCurrentWidth + startFrom, (screenHeight / 2) + 13 + 20, tempCurrentWidth + startFrom, 142, 14 - tempCurrentWidth, 12, 256, 256);
                    break;
                case 9:
                    // Type 9 fills vertically. currentWidth = floor(15 * 0.7) = 10, and hp -
                    // currentWidth = 5, so the fill moves 5 pixels down, starts 5 rows lower in
                    // the texture at v = 159, and is 12 - 5 = 7 pixels tall.
                    widthMultiplier = 14.0F / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85F;
                    translateText = 5.0F;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 3, (screenHeight / 2) + 13 + 20, 0, 142, 14, 12, 256, 256);
                    disableBlend();

                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 2, (int)((screenHeight / 2) + 11 + 22 +(hp-currentWidth)), 0, (int)(154F + (hp-currentWidth)), 14, (int)(12.0F - (hp-currentWidth)), 256, 256);

                    startFrom = 1;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    // Instead of a tail to the right, this redraws only the top 5 rows of the
                    // frame over the same spot, rather than using tempCurrentWidth.
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, (screenWidth / 2) + 4 - 3, (screenHeight / 2) + 13 + 20, 0, 142, 14, 5, 256, 256);
                    break;
                case 10:
                    // Types 10 and 12 share 105 pixels of fill space: floor(15 * 5.25) =
                    // floor(78.75) = 78, with the frame shifted 10 pixels right compared with type
                    // 1.
                    widthMultiplier = 105.0F / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85F;
                    translateText = 5.0F;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 55, (screenHeight / 2) + 13 + 20, 0, 166, 126, 12, 256, 256);
                    disableBlend();

                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 52, (screenHeight / 2) + 13 + 22, 0, 178, currentWidth, 8, 256, 256);

                    startFrom = 3;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, (screenWidth / 2) + 4 - 55 + tempCurrentWidth + startFrom, (screenHeight / 2) + 13 + 20, tempCurrentWidth + startFrom, 166, 126 - tempCurrentWidth, 12, 256, 256);
                    break;
                case 11:
                    // Types 11 and 13 share 103 pixels of fill space: floor(15 * 5.15) =
                    // floor(77.25) = 77, with the frame starting at centre - 53.
                    widthMultiplier = 103.0F / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85F;
                    translateText = 5.0F;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 57, (screenHeight / 2) + 13 + 20, 0, 186, 126, 12, 256, 256);
                    disableBlend();

                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 54, (screenHeight / 2) + 13 + 22, 0, 198, currentWidth, 8, 256, 256);

                    startFrom = 3;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, (screenWidth / 2) + 4 - 57 + tempCurrentWidth + startFrom, (screenHeight / 2) + 13 + 20, tempCurrentWidth + startFrom, 186, 126 - tempCurrentWidth, 12, 256, 256);
                    break;
                case 12:
                    widthMultiplier = 105.0F / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85F;
                    translateText = 5.0F;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 55, (screenHeight / 2) + 13 + 20, 0, 206, 126, 12, 256, 256);
                    disableBlend();

                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 52, (screenHeight / 2) + 13 + 22, 0, 218, currentWidth, 8, 256, 256);

                    startFrom = 3;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, (screenWidth / 2) + 4 - 55 + tempCurrentWidth + startFrom, (screenHeight / 2) + 13 + 20, tempCurrentWidth + startFrom, 206, 126 - tempCurrentWidth, 12, 256, 256);
                    break;
                case 13:
                    widthMultiplier = 103.0F / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85F;
                    translateText = 5.0F;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 57, (screenHeight / 2) + 13 + 20, 0, 226, 126, 12, 256, 256);
                    disableBlend();

                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 54, (screenHeight / 2) + 13 + 22, 0, 238, currentWidth, 8, 256, 256);

                    startFrom = 3;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, (screenWidth / 2) + 4 - 57 + tempCurrentWidth + startFrom, (screenHeight / 2) + 13 + 20, tempCurrentWidth + startFrom, 226, 126 - tempCurrentWidth, 12, 256, 256);
                    break;
                // Type 1 and any value without its own case land here, using the frame on row 0
                // and the fill on row 12. The other cases in this switch call disableBlend after
                // the frame; this one does not.
                default:
                    widthMultiplier = 121.0F / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = true;
                    scaleText = 0.7F;
                    translateText = 53.0F;
                    translateTextX = 61.0F;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 65, (screenHeight / 2) + 13 + 20, 0, 0, 126, 11, 256, 256);

                    gui.nextStratum();
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, (screenWidth / 2) + 4 - 62, (screenHeight / 2) + 13 + 22, 0, 12, currentWidth, 7, 256, 256);

                    startFrom = 3;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, (screenWidth / 2) + 4 - 65 + tempCurrentWidth + startFrom, (screenHeight / 2) + 13 + 20, tempCurrentWidth + startFrom, 0, 126 - tempCurrentWidth, 11, 256, 256);
                    // Only this branch starts an extra stratum after the tail, so the name text
                    // that follows is layered after all three bar passes.
                    gui.nextStratum();
                    break;
            }
            // textName is true in every branch, so "Mob Name" is always drawn, centred on centre +
            // 6.
            if (textName) {
                gui.text(fontrenderer, "Mob Name", (screenWidth / 2) + 6 - fontrenderer.width("Mob Name") / 2, (screenHeight / 2) + 24, txtColor2, false);

                // Only type 14 adds the percent label, and it reads the type through
                // HpBarModConfig like the switch does. Its centring measures "in %" without the
                // leading space, so the drawn string sits slightly right of the centre.
                if (HpBarModConfig.HP_BAR_TYPE[0].get() == 14) {
                    gui.text(fontrenderer, " in %", (screenWidth / 2) + 6 - fontrenderer.width("in %") / 2, (screenHeight / 2) + 44, txtColor2);
                }
            }
            // Scale and translate change only the pose stack, and the popMatrix below discards
            // them.
            if (textHp) {
                matrixStackIn.scale(scaleText, scaleText);
                matrixStackIn.translate(translateTextX, translateText);
            }

            // Restores the pose saved by pushMatrix. Because it is inside the try block, an
            // exception thrown earlier skips it.
            matrixStackIn.popMatrix();
        } catch(Exception e) {

        }

        // Runs outside the try block, so the widgets added in init are drawn even if the custom
        // drawing above failed.
        super.extractRenderState(gui, mouseX, mouseY, partialTick);
    }

    /**
     * Returning true marks this as a pausing screen, which stops the game while the screen is
     * open.
     */
    @Override
    public boolean isPauseScreen() {
        return true;
    }

    /**
     * Has an empty body, so the calls to it in the preview switch do not change any render state.
     */
    public static void disableBlend() {
    }
}
