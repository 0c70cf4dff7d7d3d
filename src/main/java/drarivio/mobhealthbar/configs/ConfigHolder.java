package drarivio.mobhealthbar.configs;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Builds the settings once: COMMON holds them and SPEC is what MobHealthBar registers with Forge.
 */
public class ConfigHolder {
    public static final HpBarModConfig COMMON;
    public static final ForgeConfigSpec SPEC;

    static {
        // COMMON has to be built before build(), because its constructor defines the entries on
        // this builder.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        COMMON = new HpBarModConfig(builder);
        SPEC = builder.build();
    }
}
