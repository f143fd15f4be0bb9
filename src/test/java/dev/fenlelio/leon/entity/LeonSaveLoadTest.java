/*
 * Checks that Leon's spiritron, combat and sitting state come back intact after being written to
 * NBT and read back. The state is copied into a second game, reloaded with the reload command, or
 * loaded from a hand-made tag. The load helpers create a fresh entity, load the tag and add the
 * entity to the chosen game. Tests built on two games tick both alike and compare the original
 * with its copy.
 */
package dev.fenlelio.leon.entity;

import static dev.fenlelio.leon.config.LeonConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.fenlelio.leon.Worlds;
import dev.fenlelio.leon.registry.LeonEntities;
import host.Game;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import org.junit.jupiter.api.Test;

class LeonSaveLoadTest {
    private static final String LEONS = " @e[type=fenlelio_leon_cromwell:leon_cromwell]";
    /**
     * A final field set once per test instance, so each test has its own game.
     */
    private final Game game = Game.start();

    @Test
    void aLeonSavedMidWarmupMidRunAndMidCooldownKeepsItsTicksLeftOnALaterGameTime() {
        LeonEntity leon = Worlds.leon(game, 100, 0);
        // The second game is 500 ticks further on, so a saved value tied to game time would come
        // back wrong there.
        Game later = Game.start();
        later.tick(500);
        leon.startSpiritronSkill(3, true);
        game.tick(5);
        LeonEntity copy = load(later, leon);
        // Five warmup ticks passed before the save, so the copy has five fewer left and is in
        // CAST.
        assertEquals(SPIRITRON_WARMUP.get() - 5, copy.getSpiritronWarmupRemaining());
        assertEquals(LeonEntity.CAST, copy.action());
        game.tick(40);
        later.tick(40);
        // After 40 more ticks in both games, past the warmup, the copy matches the original key
        // for key and its spirit body is active.
        assertEquals(state(leon), state(copy));
        assertTrue(copy.isSpiritBodyActive());
        // Saved again mid-run, the copy keeps the same ticks remaining.
        copy = load(later, leon);
        assertEquals(leon.getSpiritronTicksRemaining(), copy.getSpiritronTicksRemaining());
        assertEquals(state(leon), state(copy));
        leon.stopSpiritronSkill();
        game.tick(10);
        copy = load(later, leon);
        // Stopped and saved ten ticks into the cooldown, the copy has ten fewer cooldown ticks and
        // no mode.
        assertEquals(SPIRITRON_COOLDOWN.get() - 10, copy.getSpiritronCooldownTicks());
        assertEquals(0, copy.getSpiritronMode());
    }

    @Test
    void reloadKeepsAWarmingSpiritronAndATamedLeonSitting() {
        LeonEntity leon = Worlds.leon(game, 0, 3);
        game.run("fenlelio_leon debug spiritron" + LEONS);
        game.tick(10);
        game.run("tame" + LEONS);
        String status = game.run("fenlelio_leon debug spiritron_status" + LEONS);
        // Reload replaces the Leon with a new entity, so the original is removed while the status
        // text, warmup included, carries over unchanged.
        assertEquals("Reloaded 1 entities", game.run("reload"));
        assertTrue(leon.isRemoved());
        assertEquals(status, game.run("fenlelio_leon debug spiritron_status" + LEONS));
        game.run("sit" + LEONS);
        game.run("reload");
        // The reloaded Leon is the last entity in the level.
        LeonEntity copy = (LeonEntity) game.level().getEntities().getLast();
        assertTrue(copy.isTame() && copy.isOrderedToSit());
        assertEquals(LeonEntity.SIT_IDLE, copy.action());
    }

    @Test
    void loadClampsSavedValuesAndASittingLeonResumesInTheIdleSit() {
        String[] keys = {"LeonSpiritronCooldown", "LeonCombo", "LeonCastSequence", "LeonDodgeCooldown", "LeonMagicCooldown"};
        // What each key reads back as after -1 is loaded into it.
        int[] clamped = {0, 5, 1, 0, 0};
        CompoundTag tag = new CompoundTag();
        for (String key : keys) tag.putInt(key, -1);
        tag.putInt("LeonSpiritronMode", 3);
        tag.putInt("LeonSpiritronWarmup", 5000);
        tag.putInt("LeonSpiritronRemaining", 100000);
        LeonEntity leon = load(game, tag);
        // A warmup of 5000 is capped at 1200, and a remaining time of 100000 at 72000.
        assertEquals(1200, leon.getSpiritronWarmupRemaining());
        assertEquals(72000, leon.getSpiritronTicksRemaining());
        CompoundTag saved = leon.saveWithoutId(new CompoundTag());
        for (int i = 0; i < keys.length; i++) assertEquals(clamped[i], saved.getInt(keys[i]), keys[i]);
        tag.putInt("LeonSpiritronMode", 4);
        // Mode 4 is rejected and loads as 0.
        assertEquals(0, load(game, tag).getSpiritronMode());
        tag.putInt("LeonSpiritronMode", 3);
        tag.putBoolean("Sitting", true);
        // Loading as sitting gives the SIT_IDLE action at once, and the saved mode 3 drops to 0.
        leon = load(game, tag);
        assertEquals(LeonEntity.SIT_IDLE, leon.action());
        assertEquals(0, leon.getSpiritronMode());
    }

    @Test
    void deathStopsTheSpiritronHidesTheBarAndRemovesLeonAfter46Ticks() {
        LeonEntity leon = Worlds.leon(game, 100, 0);
        leon.startSpiritronSkill(3, true);
        game.tick(1);
        // The live list of boss overlay events, which holds one bar while the spiritron runs.
        var bars = Minecraft.getInstance().gui.getBossOverlay().events();
        assertEquals(1, bars.size());
        game.run("kill" + LEONS);
        // Killing Leon ends the spiritron at once, starts the full cooldown, sets DEATH and
        // empties the bar list.
        assertEquals(0, leon.getSpiritronMode());
        assertEquals(SPIRITRON_COOLDOWN.get(), leon.getSpiritronCooldownTicks());
        assertEquals(LeonEntity.DEATH, leon.action());
        assertTrue(bars.isEmpty());
        // Removal comes after 46 ticks, one past the 45 ticks that the commands test shows the
        // death clip playing.
        game.tick(45);
        assertFalse(leon.isRemoved());
        game.tick(1);
        assertTrue(leon.isRemoved());
        assertFalse(game.level().getEntities().contains(leon));
    }

    private static LeonEntity load(Game into, LeonEntity leon) { return load(into, leon.saveWithoutId(new CompoundTag())); }

    /**
     * Loads the tag before adding the entity, so it enters the level already holding the loaded
     * state.
     */
    private static LeonEntity load(Game into, CompoundTag tag) {
        LeonEntity leon = LeonEntities.LEON_CROMWELL.get().create(into.level());
        leon.load(tag);
        into.level().addFreshEntity(leon);
        return leon;
    }

    /**
     * Only keys starting with Leon are kept, so position, id and other entity data don't make
     * copies in two games differ.
     */
    private static String state(LeonEntity leon) {
        CompoundTag tag = leon.saveWithoutId(new CompoundTag());
        tag.getAllKeys().removeIf(key -> !key.startsWith("Leon"));
        return tag.toString();
    }
}
