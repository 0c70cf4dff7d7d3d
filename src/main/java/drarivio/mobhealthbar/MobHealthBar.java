package drarivio.mobhealthbar;

import net.minecraft.resources.Identifier;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import drarivio.mobhealthbar.configs.ConfigHolder;

/**
 * The mod class that Forge constructs. The event handlers register themselves through their
 * {@code Mod.EventBusSubscriber} annotations.
 */
@Mod("mobhealthbar")
public class MobHealthBar {
    /**
     * Frame and fill quads come from this sheet, and the empty part comes from HpBarGuiBG; the
     * tests recognise quads by this path.
     */
    public static final Identifier HpBarGui = Identifier.tryBuild("mobhealthbar", "textures/gui/hpbar.png");

    /**
     * Background sheet, laid out like HpBarGui, drawn over the part of a bar that the fill leaves
     * empty.
     */
    public static final Identifier HpBarGuiBG = Identifier.tryBuild("mobhealthbar", "textures/gui/hpbar_bg.png");

    /**
     * Number of health bar styles; the settings screen keeps the type within 1 and this.
     */
    public static final int maxHpBars = 14;

    /**
     * Forge builds this with its loading context, once.
     */
    public MobHealthBar(FMLJavaModLoadingContext context) {
        // Reading ConfigHolder.SPEC runs its static block, which fills the static values of
        // HpBarModConfig before they are registered.
        context.registerConfig(ModConfig.Type.COMMON, ConfigHolder.SPEC);
    }
}
