// Stand-in for Tensura's AbilityConfig: defaults.
package io.github.manasmods.tensura.config.ability;

public class AbilityConfig {
    public Dodge Dodge = new Dodge();
    public static class Dodge {
        public double weakDodgeStrength = 0.8, strongDodgeStrength = 1.4, verticalDodgeMultiplier = 0.5;
        public int dodgeCooldown = 40;
    }
}
