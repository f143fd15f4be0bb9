/*
 * Builds the mod's config spec once, in a static initializer. General options sit in a leon
 * section and the spiritron coating options in a nested leon.spiritron section. Each public field
 * is a handle that callers read with get() when they use it. The bounds passed to defineInRange
 * are the accepted range for each value.
 */
package dev.fenlelio.leon.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class LeonConfig {
    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.EnumValue<SpawnReference> NATURAL_SPAWN_REFERENCE;
    public static final ModConfigSpec.IntValue LIGHT_MAGIC_COOLDOWN;
    public static final ModConfigSpec.IntValue HERO_HAKI_COOLDOWN;
    public static final ModConfigSpec.BooleanValue SPIRITRON_AI;
    public static final ModConfigSpec.IntValue SPIRITRON_WARMUP;
    public static final ModConfigSpec.IntValue SPIRITRON_DURATION;
    public static final ModConfigSpec.IntValue SPIRITRON_COOLDOWN;
    public static final ModConfigSpec.IntValue SPIRITRON_CONTACT_INTERVAL;
    public static final ModConfigSpec.DoubleValue SPIRITRON_SWORD_DAMAGE;
    public static final ModConfigSpec.DoubleValue SPIRITRON_BODY_DAMAGE;
    public static final ModConfigSpec.DoubleValue SPIRITRON_CONTACT_RANGE;
    public static final ModConfigSpec.DoubleValue SPIRITRON_START_COST;
    public static final ModConfigSpec.DoubleValue SPIRITRON_UPKEEP;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // Each push opens a nested section. The two pops before build() must match the two pushes.
        builder.push("leon");
        // Defaults to HINATA. The SpawnReference enum lists the names that are allowed.
        NATURAL_SPAWN_REFERENCE = builder
                .comment("Uses the same natural-spawn roll as Fox Boss Milim, including Tensura's live spawn-rate configuration.")
                .defineEnum("naturalSpawnReference", SpawnReference.HINATA);
        // Read in LeonCombatSkills.choose after a solar_beam or solar_wave cast starts. The
        // default of 200 ticks is ten seconds at 20 ticks per second.
        LIGHT_MAGIC_COOLDOWN = builder
                .comment("Ticks between native Tensura light-magic attacks.")
                .defineInRange("lightMagicCooldownTicks", 200, 20, 72000);
        // Read in LeonCombatSkills.choose after a hero_haki cast starts.
        HERO_HAKI_COOLDOWN = builder
                .comment("Ticks between native Hero Haki uses.")
                .defineInRange("heroHakiCooldownTicks", 300, 20, 72000);

        builder.push("spiritron");
        SPIRITRON_AI = builder
                .comment("Allow combat AI to activate both coatings within six blocks.")
                .define("automaticActivation", true);
        // Warmup, duration and cooldown are all counted in ticks. Warmup and duration have a floor
        // of 1, while cooldown may be 0.
        SPIRITRON_WARMUP = builder.defineInRange("warmupTicks", 20, 1, 1200);
        SPIRITRON_DURATION = builder.defineInRange("durationTicks", 200, 1, 72000);
        SPIRITRON_COOLDOWN = builder
                .comment("Recovery starts when the coating ends or is canceled.")
                .defineInRange("cooldownTicks", 400, 0, 72000);
        SPIRITRON_SWORD_DAMAGE = builder
                .comment("Extra holy damage per landed sword contact, scaled by the existing attack multiplier.")
                .defineInRange("swordDamage", 100.0, 0.0, 1_000_000.0);
        SPIRITRON_BODY_DAMAGE = builder.defineInRange("bodyDamage", 25.0, 0.0, 1_000_000.0);
        // The minimum and the default are both 10 ticks.
        SPIRITRON_CONTACT_INTERVAL = builder.defineInRange("contactIntervalTicks", 10, 10, 1200);
        SPIRITRON_CONTACT_RANGE = builder
                .comment("Maximum three-dimensional gap between body and enemy bounding boxes.")
                .defineInRange("contactRange", 0.6, 0.0, 4.0);
        SPIRITRON_START_COST = builder
                .comment("MP paid per enabled coating when activation starts.")
                .defineInRange("activationMagicules", 5000.0, 0.0, 1.0e8);
        // Twenty ticks is one second at the normal tick rate, which matches the key name. For
        // example, 200 with both coatings enabled charges 400 MP per interval.
        SPIRITRON_UPKEEP = builder
                .comment("MP per enabled coating for each twenty active ticks, charged at the start of each interval.")
                .defineInRange("magiculesPerSecond", 200.0, 0.0, 1.0e8);
        builder.pop();
        builder.pop();
        SPEC = builder.build();
    }

    /**
     * The values that NATURAL_SPAWN_REFERENCE can hold.
     */
    public enum SpawnReference {
        HINATA, SHIZU
    }

    private LeonConfig() {
    }
}
