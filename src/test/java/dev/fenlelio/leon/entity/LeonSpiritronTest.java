/*
 * Drives Leon's spiritron skill from start to cooldown. A debug command or startSpiritronSkill
 * begins a warm-up in the CAST action; the coatings then run for SPIRITRON_DURATION ticks while
 * upkeep is charged, and expiry starts SPIRITRON_COOLDOWN. All expectations are computed from
 * LeonConfig values. As used here, mode 1 needs a main-hand item, mode 2 does not, and mode 3
 * turns on both sword and body.
 */
package dev.fenlelio.leon.entity;

import static dev.fenlelio.leon.config.LeonConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.fenlelio.leon.Worlds;
import host.Game;
import io.github.manasmods.tensura.storage.TensuraStorages;
import io.github.manasmods.tensura.storage.ep.IExistence;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class LeonSpiritronTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own Game.
     */
    private final Game game = Game.start();

    @Test
    void debugSpiritronWarmsUpPaysUpkeepExpiresAndCoolsDown() {
        LeonEntity leon = Worlds.leon(game, 100, 0);
        IExistence energy = TensuraStorages.getExistenceFrom(leon);
        // Start cost and upkeep are each taken twice, in line with the mode-3 start refused below
        // at one magicule under twice the start cost.
        double magicules = energy.getMagicule() - 2 * SPIRITRON_START_COST.get(), upkeep = 2 * SPIRITRON_UPKEEP.get();
        int duration = SPIRITRON_DURATION.get();
        game.run("fenlelio_leon debug spiritron @e[type=fenlelio_leon_cromwell:leon_cromwell]");
        // One tick before warm-up ends, he is still casting, has no body coating, and only the
        // start charge has been taken.
        game.tick(SPIRITRON_WARMUP.get() - 1);
        assertEquals(3, leon.getSpiritronMode());
        assertEquals(1, leon.getSpiritronWarmupRemaining());
        assertEquals(LeonEntity.CAST, leon.action());
        assertFalse(leon.isSpiritBodyActive());
        assertEquals(magicules, energy.getMagicule(), 1e-6);
        // The last warm-up tick activates both coatings and charges the first upkeep at once.
        game.tick(1);
        assertTrue(leon.isSpiritSwordActive() && leon.isSpiritBodyActive());
        assertEquals(LeonEntity.NORMAL, leon.action());
        assertEquals(duration, leon.getSpiritronTicksRemaining());
        assertEquals(magicules - upkeep, energy.getMagicule(), 1e-6);
        game.tick(20);
        assertEquals(magicules - 2 * upkeep, energy.getMagicule(), 1e-6);
        // Worked count: duration at activation, minus 20, minus (duration − 21), leaves 1.
        game.tick(duration - 21);
        assertEquals(1, leon.getSpiritronTicksRemaining());
        game.tick(1);
        assertEquals(0, leon.getSpiritronMode());
        assertEquals(SPIRITRON_COOLDOWN.get(), leon.getSpiritronCooldownTicks());
        game.tick(1);
        assertEquals(SPIRITRON_COOLDOWN.get() - 1, leon.getSpiritronCooldownTicks());
    }

    @Test
    void startNeedsMagiculesAndASwordForTheBladeAndAnInterruptedWarmupEndsIt() {
        LeonEntity leon = Worlds.leon(game, 100, 0);
        IExistence energy = TensuraStorages.getExistenceFrom(leon);
        double short_ = 2 * SPIRITRON_START_COST.get() - 1;
        energy.setMagicule(short_);
        assertFalse(leon.startSpiritronSkill(3, true));
        assertEquals(0, leon.getSpiritronMode());
        assertEquals(short_, energy.getMagicule());
        // The refused start takes nothing and leaves the 100-tick cooldown in place; below,
        // passing true starts anyway, while false is held back.
        assertEquals(100, leon.getSpiritronCooldownTicks());
        energy.setMagicule(1e7);
        assertFalse(leon.startSpiritronSkill(3, false), "the first cooldown holds the AI back");
        leon.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        assertFalse(leon.startSpiritronSkill(1, true));
        assertTrue(leon.startSpiritronSkill(2, true));
        leon.stopSpiritronSkill();
        assertEquals(LeonEntity.NORMAL, leon.action());
        assertEquals(SPIRITRON_COOLDOWN.get(), leon.getSpiritronCooldownTicks());
        assertTrue(leon.startSpiritronSkill(2, true));
        // Playing another animation during warm-up interrupts it, so the next tick ends the skill.
        assertTrue(leon.playDebugAnimation("animation.leon.idle"));
        game.tick(1);
        assertEquals(0, leon.getSpiritronMode());
    }

    @Test
    void aiStartsBothCoatingsWithinSixBlocksOfItsTargetAfterTheFirstCooldown() {
        LeonEntity leon = Worlds.leon(game, 100, 0), target = Worlds.leon(game, 160, 0);
        target.setNoAi(true);
        leon.setTarget(target);
        for (int tick = 0; tick < 600 && leon.getSpiritronMode() == 0; tick++) game.tick(1);
        assertEquals(3, leon.getSpiritronMode());
        // 36 is six blocks squared; tickCount above 100 shows the AI waited out the first cooldown
        // before starting.
        assertTrue(leon.distanceToSqr(target) <= 36 && leon.tickCount > 100);
    }

    @Test
    void contactHurtsOnlyEnemiesWithinTheGapAndALandedSwordHitAddsTheBlade() {
        LeonEntity leon = Worlds.leon(game, 100, 0), target = Worlds.leon(game, 100, 3);
        leon.setNoAi(true);
        target.setNoAi(true);
        // The centre distance is 0.1 inside the contact range, beyond a fixed 0.625 offset. The
        // corner zombie uses this distance on both axes, which puts it about 1.41 times farther
        // away and out of reach.
        double near = 0.325 + 0.3 + SPIRITRON_CONTACT_RANGE.get() - 0.1;
        // front and corner target Leon, so they count as enemies; bystander is as close as front
        // but targets nobody, so it stays unhurt.
        Zombie front = zombie(100 + near, 0, leon), corner = zombie(100 + near, near, leon), bystander = zombie(100, -near, null);
        leon.startSpiritronSkill(3, true);
        game.tick(SPIRITRON_WARMUP.get());
        assertTrue(front.isDeadOrDying());
        assertEquals(20, corner.getHealth());
        assertEquals(20, bystander.getHealth());
        leon.setNoAi(false);
        leon.setTarget(target);
        // Let Leon's AI fight until the target first loses health, then expect one hit worth base
        // damage plus the sword coating's damage.
        for (int tick = 0; tick < 100 && target.getHealth() == target.getMaxHealth(); tick++) game.tick(1);
        assertEquals(target.getMaxHealth() - LeonEntity.BASE_ATTACK_DAMAGE - SPIRITRON_SWORD_DAMAGE.get(), target.getHealth(), 1e-3);
    }

    private Zombie zombie(double x, double z, LeonEntity enemyOf) {
        Zombie zombie = Worlds.zombie(game, x, z);
        zombie.setNoAi(true);
        zombie.setTarget(enemyOf);
        return zombie;
    }
}
