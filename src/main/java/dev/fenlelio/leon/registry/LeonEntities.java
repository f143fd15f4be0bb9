/*
 * Registers one monster-category entity type under the fenlelio_leon_cromwell namespace through a
 * deferred register. TYPES must be registered on the mod event bus before LEON_CROMWELL resolves,
 * and other code holds the LEON_CROMWELL holder rather than the type itself.
 */
package dev.fenlelio.leon.registry;

import dev.fenlelio.leon.entity.LeonEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class LeonEntities {
    public static final DeferredRegister<EntityType<?>> TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "fenlelio_leon_cromwell");

    /**
     * The hitbox is 0.65 wide and 2.20 tall, with eyes at 1.96. Clients within 12 chunks track the
     * entity and get position updates every tick, and fireImmune stops fire and lava damage.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<LeonEntity>> LEON_CROMWELL = TYPES.register(
            "leon_cromwell",
            () -> EntityType.Builder.of(LeonEntity::new, MobCategory.MONSTER)
                    .sized(0.65f, 2.20f)
                    .eyeHeight(1.96f)
                    .clientTrackingRange(12)
                    .updateInterval(1)
                    .fireImmune()
                    .build("fenlelio_leon_cromwell:leon_cromwell")
    );

    private LeonEntities() {
    }
}
