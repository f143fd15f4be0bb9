// Stand-in for Minecraft's tag loading: tag members.
package net.minecraft.tags;

import java.util.*;
import net.minecraft.resources.*;

/**
 * Tag members come from a static map filled by add, not from data packs as in Minecraft.
 */
public class TagLoader {
    private static final Map<TagKey<?>, Set<ResourceLocation>> TAGS = new HashMap<>();
    static { add(DamageTypeTags.BYPASSES_INVULNERABILITY, List.of(ResourceLocation.withDefaultNamespace("generic_kill"), ResourceLocation.withDefaultNamespace("out_of_world"))); }
    public static void add(TagKey<?> tag, Collection<ResourceLocation> values) { TAGS.computeIfAbsent(tag, t -> new LinkedHashSet<>()).addAll(values); }
    public static boolean contains(TagKey<?> tag, ResourceLocation id) { return TAGS.getOrDefault(tag, Set.of()).contains(id); }
}
