package drarivio.mobhealthbar.configs;

import net.minecraftforge.common.ForgeConfigSpec;

import drarivio.mobhealthbar.MobHealthBar;

/**
 * The settings. The values are static, set once from the constructor, so they read the same as
 * {@code HpBarModConfig.X} and as {@code ConfigHolder.COMMON.X}.
 */
public class HpBarModConfig {
    /** Health bars on or off. */
    public static ForgeConfigSpec.BooleanValue TOGGLE_HP_BARS;
    /** Draw the hp text. */
    public static ForgeConfigSpec.BooleanValue SHOW_HP;
    /** Draw the mob's name. */
    public static ForgeConfigSpec.BooleanValue SHOW_NAME;
    /** Draw the bar itself. */
    public static ForgeConfigSpec.BooleanValue SHOW_BAR;
    /** Show bars on aggressive mobs. */
    public static ForgeConfigSpec.BooleanValue SHOW_ON_AGGRO;
    /** Show bars on damaged mobs. */
    public static ForgeConfigSpec.BooleanValue SHOW_DAMAGED;
    /** Show a bar on the mob under the crosshair. */
    public static ForgeConfigSpec.BooleanValue SHOW_HOVERED_MOB;
    /**
     * [0] bar type, [1] X offset, [2] Y offset, [3] render distance. The render distance is compared
     * with a squared distance, so 4096 means 64 blocks.
     */
    public static final ForgeConfigSpec.IntValue[] HP_BAR_TYPE = new ForgeConfigSpec.IntValue[4];
    /** [0] scale of the bar. */
    public static final ForgeConfigSpec.DoubleValue[] HP_BAR_SCALE = new ForgeConfigSpec.DoubleValue[1];
    /** Comma-separated entity ids that never get a bar, such as "minecraft:zombie,minecraft:husk". */
    public static ForgeConfigSpec.ConfigValue<String> BLACKLIST;

    /**
     * Each construction overwrites the static fields, so only the last builder's entries are live;
     * ConfigHolder builds exactly once.
     */
    public HpBarModConfig(ForgeConfigSpec.Builder builder) {
        TOGGLE_HP_BARS = builder.comment("Health bars on or off").define("toggleHpBars", true);
        // Bounded 1 to maxHpBars, which matches the range the settings screen keeps the type in.
        HP_BAR_TYPE[0] = builder.comment("Bar type").defineInRange("hpBarType", 1, 1, MobHealthBar.maxHpBars);
        // The X and Y offsets have no bounds.
        HP_BAR_TYPE[1] = builder.comment("X offset").defineInRange("xPos", 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        HP_BAR_TYPE[2] = builder.comment("Y offset").defineInRange("yPos", 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        // Squared blocks: 64 blocks is 64 * 64 = 4096, and 100 blocks would be 10000.
        HP_BAR_TYPE[3] = builder.comment("Render distance, squared: 4096 is 64 blocks")
                .defineInRange("renderDistance", 4096, Integer.MIN_VALUE, Integer.MAX_VALUE);
        // The spec accepts any double; the settings screen stops lowering at zero.
        HP_BAR_SCALE[0] = builder.comment("Scale").defineInRange("hpBarScale", 1.0D, -Double.MAX_VALUE, Double.MAX_VALUE);
        SHOW_HP = builder.comment("Show the hp text").define("showHp", true);
        SHOW_NAME = builder.comment("Show the name").define("showName", true);
        SHOW_BAR = builder.comment("Show the bar").define("showBar", true);
        // The aggro, damaged and hovered filters start off, so by default every mob gets a bar.
        SHOW_ON_AGGRO = builder.comment("Show bars on aggressive mobs").define("showOnAggro", false);
        SHOW_DAMAGED = builder.comment("Show bars on damaged mobs").define("showDamaged", false);
        SHOW_HOVERED_MOB = builder.comment("Show a bar on the mob under the crosshair").define("showHoveredMob", false);
        // The tests show that a space after a comma still matches an id.
        BLACKLIST = builder.comment("Comma-separated entity ids that never get a bar").define("blacklist", "");
    }
}
