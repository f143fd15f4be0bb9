/*
 * Drives a summoned Leon through debug commands and direct state changes, then reads the client
 * frame summary or the model's animation state to see what the renderer produced. The frames
 * helper is the shared path: it clears the summary, advances the game tick by tick while
 * optionally sliding Leon along x, and returns what was drawn. Spirit render types, the sword
 * trail, the held-item layer and the body animation controller each get their own test.
 */
package dev.fenlelio.leon.client;

import static org.junit.jupiter.api.Assertions.*;

import dev.fenlelio.leon.Worlds;
import dev.fenlelio.leon.entity.LeonEntity;
import dev.fenlelio.leon.registry.LeonItems;
import host.Game;
import net.minecraft.client.*;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animation.RawAnimation;

class LeonRenderingTest {
    private static final String DEBUG = "fenlelio_leon debug ";

    /**
     * Moves Leon by step blocks on x before each of n ticks, so a step of 0 keeps him standing
     * still. The opening call throws away any summary collected before, so the result holds only
     * these n ticks.
     */
    private static String frames(Game game, LeonEntity leon, double step, int n) {
        Minecraft.getInstance().takeFrameSummary();
        for (int i = 0; i < n; i++) {
            leon.setPos(leon.getX() + step, 0, leon.getZ());
            game.tick(1);
        }
        return Minecraft.getInstance().takeFrameSummary();
    }

    @Test
    void spiritBodyAndSwordDrawInSpiritRenderTypesOnlyWhileActive() {
        Game game = Game.start();
        LeonEntity leon = Worlds.leon(game, 0, 5);
        String frame = frames(game, leon, 0, 1);
        // Before any spiritron is started he draws in the ordinary cutout type, and no render type
        // named leon_spirit appears.
        assertTrue(frame.contains("entity_cutout=216,") && !frame.contains("leon_spirit"), frame);
        game.run(DEBUG + "spiritron");
        // Twenty ticks carry the spiritron past its warmup, which the config test shows as 20
        // ticks by default, before the spirit types are expected.
        game.tick(20);
        frame = frames(game, leon, 0, 1);
        assertTrue(frame.contains("leon_spirit_body=") && frame.contains("leon_spirit_blade=") && frame.contains("leon_spirit_glow="), frame);
        Options options = Minecraft.getInstance().options;
        ParticleStatus before = options.particles().get();
        // The particle setting is shared client state, so the finally block puts it back even when
        // the assertion fails. At the minimal level the body still draws but the glow type is left
        // out.
        try {
            options.particles().set(ParticleStatus.MINIMAL);
            frame = frames(game, leon, 0, 1);
            assertTrue(frame.contains("leon_spirit_body=") && !frame.contains("leon_spirit_glow"), frame);
        } finally {
            options.particles().set(before);
        }
        // Stopping the spiritron must drop every spirit render type from the very next frame.
        game.run(DEBUG + "spiritron_stop");
        frame = frames(game, leon, 0, 1);
        assertFalse(frame.contains("leon_spirit"), frame);
    }

    @Test
    void swordTrailIsSampledOnlyWhileSwinging() {
        Game game = Game.start();
        LeonEntity leon = Worlds.leon(game, 0, 5);
        game.run(DEBUG + "spiritron_sword");
        game.tick(20);
        // Leon slides 0.3 blocks per tick in both runs. The idle run shows that movement alone
        // adds no trail, and only the attack clip's swing produces the light type.
        game.run(DEBUG + "animation animation.leon.idle @e");
        assertFalse(frames(game, leon, 0.3, 5).contains("leon_spirit_light"));
        game.run(DEBUG + "animation animation.leon.attack @e");
        assertTrue(frames(game, leon, 0.3, 5).contains("leon_spirit_light"));
    }

    @Test
    void handBonesCarryMainAndOffhandStacksByHandedness() {
        Game game = Game.start();
        LeonEntity leon = Worlds.leon(game, 0, 5);
        var bones = new LeonModel().getBones(leon);
        var layer = new LeonHeldItemLayer(new LeonRenderer(new EntityRendererProvider.Context()));
        // main is whatever Leon holds when summoned; the spawn egg goes into the offhand so the
        // two stacks can be told apart by identity.
        ItemStack main = leon.getMainHandItem(), egg = new ItemStack(LeonItems.LEON_CROMWELL_SPAWN_EGG.get());
        // Before the offhand is filled, the left hand bone yields nothing, and a bone that is not
        // a hand bone yields nothing at all.
        assertNull(layer.getStackForBone(bones.get("held_item_left"), leon));
        assertNull(layer.getStackForBone(bones.get("body"), leon));
        leon.setItemSlot(EquipmentSlot.OFFHAND, egg);
        // Right-handed, the right bone carries the main hand and the left bone the offhand;
        // left-handed swaps them.
        for (boolean leftHanded : new boolean[] {false, true}) {
            leon.setLeftHanded(leftHanded);
            assertSame(leftHanded ? egg : main, layer.getStackForBone(bones.get("held_item_right"), leon));
            assertSame(leftHanded ? main : egg, layer.getStackForBone(bones.get("held_item_left"), leon));
        }
    }

    @Test
    void bodyControllerPlaysTheClipOfEachAction() {
        Game game = Game.start();
        LeonEntity leon = Worlds.leon(game, 0, 5);
        var body = leon.getAnimatableInstanceCache().getManager().controllers.getFirst();
        game.tick(1);
        // Controller output is compared as RawAnimation values: loops for idle and the resting
        // sit, play-and-hold for the sit-down, the previewed cleave and death.
        assertEquals(RawAnimation.begin().thenLoop("animation.leon.idle"), body.getCurrentRawAnimation());
        leon.setOrderedToSit(true);
        game.tick(1);
        assertEquals(RawAnimation.begin().thenPlayAndHold("animation.leon.sit_down"), body.getCurrentRawAnimation());
        // The extra 36 ticks let the held sit-down pose hand over to the looping sit idle.
        game.tick(36);
        assertEquals(RawAnimation.begin().thenLoop("animation.leon.sit_idle"), body.getCurrentRawAnimation());
        game.run(DEBUG + "animation animation.leon.cleave_heavy");
        game.tick(1);
        assertEquals(RawAnimation.begin().thenPlayAndHold("animation.leon.cleave_heavy"), body.getCurrentRawAnimation());
        leon.kill();
        game.tick(1);
        assertEquals(RawAnimation.begin().thenPlayAndHold("animation.leon.death"), body.getCurrentRawAnimation());
    }
}
