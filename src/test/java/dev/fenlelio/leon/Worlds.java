package dev.fenlelio.leon;

import dev.fenlelio.leon.entity.LeonEntity;
import host.Game;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import org.junit.jupiter.api.Assertions;

/** Summons through the start's own command and hands back the new entity. */
public final class Worlds {
    public static <T extends Entity> T summon(Game game, Class<T> type, String id, double x, double z) {
        game.run("summon " + id + " " + x + " 0 " + z);
        List<Entity> entities = game.level().getEntities();
        return type.cast(entities.get(entities.size() - 1));
    }

    public static LeonEntity leon(Game game, double x, double z) {
        return summon(game, LeonEntity.class, "fenlelio_leon_cromwell:leon_cromwell", x, z);
    }

    public static Zombie zombie(Game game, double x, double z) {
        return summon(game, Zombie.class, "minecraft:zombie", x, z);
    }

    /** Ticks one at a time until done holds and returns how many ticks that took; fails after max. */
    public static int tickUntil(Game game, BooleanSupplier done, int max) {
        for (int ticks = 1; ticks <= max; ticks++) {
            game.tick(1);
            if (done.getAsBoolean()) return ticks;
        }
        return Assertions.fail("not within " + max + " ticks");
    }

    private Worlds() {
    }
}
