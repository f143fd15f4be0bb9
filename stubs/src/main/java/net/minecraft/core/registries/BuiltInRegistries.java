// Stand-in for Minecraft's BuiltInRegistries: the game's registries.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;

public class BuiltInRegistries {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    public static final DefaultedRegistry<Item> ITEM = make("item");
    public static final MappedRegistry<EntityType<?>> ENTITY_TYPE = make("entity_type");
    public static final MappedRegistry<Attribute> ATTRIBUTE = make("attribute");
    public static final MappedRegistry<MobEffect> MOB_EFFECT = make("mob_effect");
    public static final MappedRegistry<CreativeModeTab> CREATIVE_MODE_TAB = make("creative_mode_tab");
    /**
     * In Minecraft, damage types come from data packs; here this registry is built in and filled
     * by the static block.
     */
    public static final MappedRegistry<DamageType> DAMAGE_TYPE = make("damage_type");
    public static final MappedRegistry<SoundEvent> SOUND_EVENT = make("sound_event");
    public static final RegistryAccess ACCESS = new RegistryAccess() {
        // A missing key throws NullPointerException, where Minecraft throws IllegalStateException.
        public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) { return (Registry<E>) Objects.requireNonNull(ALL.get(key), "Missing registry: " + key); }
    };
    static {
        ITEM.register(ResourceLocation.withDefaultNamespace("air"), new Item(new Item.Properties()));
        String[] damage = {"generic", "generic", "generic_kill", "genericKill", "mob_attack", "mob", "player_attack", "player", "magic", "magic", "out_of_world", "outOfWorld"};
        for (int i = 0; i < damage.length; i += 2) DAMAGE_TYPE.register(ResourceLocation.withDefaultNamespace(damage[i]), new DamageType(damage[i + 1]));
    }
    private static <T> MappedRegistry<T> make(String name) { return (MappedRegistry<T>) ALL.computeIfAbsent(Registries.key(name), k -> new MappedRegistry<T>(Registries.key(name))); }
}
