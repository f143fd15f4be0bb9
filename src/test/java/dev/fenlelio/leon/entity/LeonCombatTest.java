/*
 * Puts Leon against zombies that stand still and checks whom he targets, when each sword attack,
 * aura slash, haki and spell is chosen, and how much damage each deals. Tests that need several
 * setups assign a new game before calling the helpers, because leon and zombie summon into
 * whatever game the field holds. Cooldowns are read and written through the entity's own NBT save
 * and load, and held skills are read by their registry path.
 */
package dev.fenlelio.leon.entity;

import static dev.fenlelio.leon.entity.LeonAttackTimeline.animationTicks;
import static org.junit.jupiter.api.Assertions.*;

import dev.fenlelio.leon.Worlds;
import dev.fenlelio.leon.config.LeonConfig;
import host.Game;
import io.github.manasmods.manascore.skill.api.SkillAPI;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import org.junit.jupiter.api.Test;

class LeonCombatTest {
    /**
     * JUnit builds a new instance for each test method, so each test starts with a fresh game.
     */
    private Game game = Game.start();

    @Test
    void leonTargetsAHostileInReachAndHitsItForTheFirstAttacksDamage() {
        LeonEntity leon = Worlds.leon(game, 20, 0);
        // Nothing sets Leon's target here, so he must choose the zombie two blocks away on his
        // own.
        Zombie zombie = zombie(22, 0, 1000);
        Worlds.tickUntil(game, () -> zombie.getHealth() < 1000, 100);
        assertSame(zombie, leon.getTarget());
        assertEquals(LeonEntity.ATTACK, leon.action());
        // One hit of the 150 attack damage checked at load takes 1000 down to 850.
        assertEquals(850, zombie.getHealth());
    }

    @Test
    void eachHitFrameFiresOnceAtItsRealTick() {
        // animationTicks maps real ticks to animation time. 8 ticks of ATTACK are 12.8 animation
        // ticks, while CROSS maps 8 to 12, 18 to 22 and 20 to 25.2, so its rate changes within the
        // clip. Negative ticks map to 0.
        assertEquals(12.8f, animationTicks(LeonEntity.ATTACK, 8), 1e-4);
        assertEquals(0, animationTicks(LeonEntity.ATTACK, -2));
        assertEquals(12, animationTicks(LeonEntity.CROSS, 8));
        assertEquals(22, animationTicks(LeonEntity.CROSS, 18));
        assertEquals(25.2f, animationTicks(LeonEntity.CROSS, 20), 1e-4);
        List<List<Integer>> hits = new ArrayList<>();
        for (int action = LeonEntity.ATTACK; action <= LeonEntity.CROSS; action++) {
            var attack = LeonAttackTimeline.forAction(action);
            List<Integer> ticks = new ArrayList<>();
            // Each real tick is tested on the animation span from the previous tick's mapped time
            // to its own. This runs until the previous time reaches the attack's duration, and the
            // expected list shows each hit counted on a single tick.
            for (int tick = 1; animationTicks(action, tick - 1) < attack.duration(); tick++)
                if (attack.hitsBetween(animationTicks(action, tick - 1), animationTicks(action, tick))) ticks.add(tick);
            hits.add(ticks);
        }
        // Six actions from ATTACK to CROSS each hit once, except CROSS, which hits on ticks 8 and
        // 18.
        assertEquals(List.of(List.of(9), List.of(8), List.of(9), List.of(11), List.of(9), List.of(8, 18)), hits);
    }

    @Test
    void theComboSwingsSixAttacksInOrderWithTheirMultipliersThenStartsOver() {
        // Both cooldowns at 10000 keep spells and aura slashes out of the way, leaving only the
        // sword combo.
        leon(10000, 10000);
        Zombie zombie = zombie(22, 0, 100000);
        List<Float> damage = new ArrayList<>();
        // Adds one entry for every tick that lowered the zombie's health, and stops after eight
        // hits or 400 ticks.
        for (int i = 0; i < 400 && damage.size() < 8; i++) {
            float health = zombie.getHealth();
            game.tick(1);
            if (zombie.getHealth() < health) damage.add(health - zombie.getHealth());
        }
        // Against the 150 base, the second, third and fifth attacks deal 1.1 times, the fourth 1.8
        // times and each of CROSS's two hits 0.85 times. Then 150 comes again as the combo
        // restarts.
        assertEquals(List.of(150f, 165f, 165f, 270f, 165f, 127.5f, 127.5f, 150f), damage);
    }

    @Test
    void auraSlashIsPressedFrom6To16BlocksAndSpellsFrom5() {
        LeonEntity leon = leon(10000, 0);
        // The zombie is twenty blocks away, so Leon must close in before the slash, which is
        // expected to start between 15 and 16 blocks.
        Zombie zombie = zombie(40, 0, 1000);
        leon.setTarget(zombie);
        Worlds.tickUntil(game, () -> leon.action() == LeonEntity.HORIZONTAL, 100);
        double distance = Math.sqrt(leon.distanceToSqr(zombie));
        assertTrue(distance > 15 && distance <= 16, "slash at " + distance);
        Worlds.tickUntil(game, () -> zombie.getHealth() < 1000, 20);
        assertEquals(850, zombie.getHealth());
        // The slash's own cooldown is expected above 90 right after it lands.
        assertTrue(get(leon, "LeonAuraSlashCooldown") > 90);
        // He closes in and takes his guard stance on entering 5 blocks.
        Worlds.tickUntil(game, leon::isGuarding, 100);
        assertEquals(4.8, Math.sqrt(leon.distanceToSqr(zombie)), 0.2);

        // Closer in he swings instead: at 5.5 blocks with no spell ready, at 4.5 with one ready.
        for (int magicCooldown : new int[] {10000, 0}) {
            game = Game.start();
            LeonEntity near = leon(magicCooldown, 0);
            near.setTarget(zombie(magicCooldown == 0 ? 24.5 : 25.5, 0, 1000));
            Worlds.tickUntil(game, () -> near.action() != LeonEntity.NORMAL, 100);
            assertEquals(LeonEntity.ATTACK, near.action());
        }
    }

    @Test
    void heroHakiComesWithTwoEnemiesNearOrBelowHalfHealth() {
        for (int half = 0; half < 2; half++) {
            game = Game.start();
            LeonEntity leon = leon(10000, 10000);
            // Alone at 7.5 blocks below half health, or at 5.5 blocks with a second enemy after Leon.
            double distance = half == 1 ? 7.5 : 5.5;
            Zombie target = zombie(20 + distance, 0, 1000);
            leon.setTarget(target);
            // 1999 is just under half of the 4000 maximum health.
            if (half == 1) leon.setHealth(1999);
            else zombie(20, 6.5, 1000).setTarget(leon);
            Worlds.tickUntil(game, () -> !held(leon).isEmpty(), 60);
            assertEquals(List.of("hero_haki"), held(leon));
            // Leon is expected to use the haki about where he stands rather than closing in first.
            assertTrue(Math.sqrt(leon.distanceToSqr(target)) > distance - 0.5);
            assertTrue(get(leon, "LeonHakiCooldown") > 250);
        }
    }

    @Test
    void spellsAlternateAFailedCastRetriesAfter40TicksAndATargetChangeCancels() {
        LeonEntity leon = leon(0, 10000);
        Zombie zombie = zombie(60, 0, 100000);
        leon.setTarget(zombie);
        Worlds.tickUntil(game, () -> !held(leon).isEmpty(), 60);
        assertEquals(List.of("solar_beam"), held(leon));
        assertEquals(LeonEntity.CAST, leon.action());
        // Leon starts the beam from about 40 blocks away without closing in.
        assertTrue(Math.sqrt(leon.distanceToSqr(zombie)) > 39);
        // castTicks counts from the tick the beam is first held to the tick its 400 damage lands.
        int castTicks = Worlds.tickUntil(game, () -> zombie.getHealth() < 100000, 80);
        assertEquals(99600, zombie.getHealth());
        assertEquals(20 + 40, castTicks); // the beam is released at its casting time + 40
        // The cooldown left is the configured light-magic cooldown, less castTicks and one more
        // tick.
        assertEquals(LeonConfig.LIGHT_MAGIC_COOLDOWN.get() - 1 - castTicks, get(leon, "LeonMagicCooldown"));

        // The beam is on its own skill cooldown now, so choosing it again fails.
        set(leon, "LeonCastSequence", 0);
        set(leon, "LeonMagicCooldown", 0);
        // With the sequence and magic cooldown reset to 0, a choice follows within a few ticks. It
        // holds no skill, advances the sequence to 1 and leaves a 39-tick magic cooldown, so the
        // next try comes 40 ticks later and casts the wave.
        Worlds.tickUntil(game, () -> get(leon, "LeonCastSequence") == 1, 10);
        assertEquals(List.of(), held(leon));
        assertEquals(39, get(leon, "LeonMagicCooldown"));
        assertEquals(40, Worlds.tickUntil(game, () -> !held(leon).isEmpty(), 60));
        assertEquals(List.of("solar_wave"), held(leon));

        // Switching to a new zombie 30 blocks behind Leon on x must cancel the wave within a tick,
        // and 40 more ticks show the first zombie was never hit by it.
        leon.setTarget(zombie(leon.getX() - 30, 0, 1000));
        game.tick(1);
        assertEquals(List.of(), held(leon));
        assertEquals(LeonEntity.NORMAL, leon.action());
        game.tick(40);
        assertEquals(99600, zombie.getHealth());
    }

    /** Leon at 20 0 with the given cooldowns and no spiritron start, so only swords and skills deal damage. */
    private LeonEntity leon(int magicCooldown, int auraSlashCooldown) {
        LeonEntity leon = Worlds.leon(game, 20, 0);
        set(leon, "LeonMagicCooldown", magicCooldown);
        set(leon, "LeonAuraSlashCooldown", auraSlashCooldown);
        set(leon, "LeonSpiritronCooldown", 72000);
        return leon;
    }

    /** A zombie that stands still, keeps its place when hit and has the given health. */
    private Zombie zombie(double x, double z, float health) {
        Zombie zombie = Worlds.zombie(game, x, z);
        zombie.setNoAi(true);
        zombie.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(1);
        // Max health is raised before health is set, since setHealth caps the value at the current
        // maximum.
        zombie.getAttribute(Attributes.MAX_HEALTH).setBaseValue(health);
        zombie.setHealth(health);
        return zombie;
    }

    /**
     * Reads the value through a full save, so it sees what the entity would write to disk.
     */
    private static int get(LeonEntity leon, String key) {
        return leon.saveWithoutId(new CompoundTag()).getInt(key);
    }

    /**
     * Saves, changes one key and loads the whole tag back, so any checks the entity applies on
     * load also apply to the written value.
     */
    private static void set(LeonEntity leon, String key, int value) {
        CompoundTag tag = leon.saveWithoutId(new CompoundTag());
        tag.putInt(key, value);
        leon.load(tag);
    }

    /**
     * Maps each held skill to the path of its registry key, such as solar_beam or hero_haki.
     */
    private static List<String> held(LeonEntity leon) {
        return SkillAPI.getSkillsFrom(leon).getHeldSkills().stream()
                .map(skill -> SkillAPI.SKILLS.getKey(skill.getSkill()).getPath()).toList();
    }
}
