// Stand-in for Minecraft's BuiltInRegistries: the game's registries, with a few vanilla entries.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    private static final Map<ResourceLocation, Registry<?>> ALL = new HashMap<>();
    public static final DefaultedRegistry<Item> ITEM = make(Registries.ITEM);
    public static final MappedRegistry<EntityType<?>> ENTITY_TYPE = make(Registries.ENTITY_TYPE);
    public static final MappedRegistry<Attribute> ATTRIBUTE = make(Registries.ATTRIBUTE);
    public static final MappedRegistry<MobEffect> MOB_EFFECT = make(Registries.MOB_EFFECT);
    public static final MappedRegistry<CreativeModeTab> CREATIVE_MODE_TAB = make(Registries.CREATIVE_MODE_TAB);
    public static final MappedRegistry<DamageType> DAMAGE_TYPE = make(Registries.DAMAGE_TYPE);
    public static final MappedRegistry<SoundEvent> SOUND_EVENT = make(Registries.SOUND_EVENT);
    public static final RegistryAccess ACCESS = new RegistryAccess() {
        @SuppressWarnings("unchecked")
        public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
            Registry<?> registry = ALL.get(key.location());
            if (registry == null) throw new IllegalStateException("Missing registry: " + key.location());
            return (Registry<E>) registry;
        }
    };

    static {
        ITEM.register(ResourceLocation.withDefaultNamespace("air"), new Item(new Item.Properties()));
        String[][] damage = {{"generic", "generic"}, {"generic_kill", "genericKill"}, {"mob_attack", "mob"},
                {"player_attack", "player"}, {"magic", "magic"}, {"out_of_world", "outOfWorld"}};
        for (String[] d : damage) DAMAGE_TYPE.register(ResourceLocation.withDefaultNamespace(d[0]), new DamageType(d[1]));
    }

    private static <T> MappedRegistry<T> make(ResourceKey<Registry<T>> key) {
        MappedRegistry<T> registry = new MappedRegistry<>(key);
        ALL.put(key.location(), registry);
        return registry;
    }
}
