// Stand-in for Minecraft's Language: the translation table.
package net.minecraft.locale;

import java.util.*;

public class Language {
    private static final Language INSTANCE = new Language();
    /**
     * Holds only these English strings plus what load adds; any other key comes back unchanged.
     */
    private final Map<String, String> entries = new HashMap<>(Map.of("entity.minecraft.zombie", "Zombie", "entity.minecraft.player", "Player",
            "death.attack.mob", "%1$s was slain by %2$s", "death.attack.player", "%1$s was slain by %2$s", "death.attack.generic", "%1$s died",
            "death.attack.genericKill", "%1$s was killed", "death.attack.magic", "%1$s was killed by magic",
            "permissions.requires.player", "A player is required to run this command here",
            "argument.entity.notfound.entity", "No entity was found", "command.unknown.command", "Unknown or incomplete command"));
    public static Language getInstance() { return INSTANCE; }
    public void load(Map<String, String> values) { entries.putAll(values); }
    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
