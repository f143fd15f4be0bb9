/*
 * Feeds LeonLocomotion made-up movement for each tick and checks its walk and run flags, its
 * playback rate and the separate Clock. The expected string lists each tick as w or - for walking,
 * then r or - for running.
 */
package dev.fenlelio.leon.entity;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class LeonLocomotionTest {
    @Test
    void gaitHysteresisAndTeleportReset() {
        LeonLocomotion gait = new LeonLocomotion();
        // Walking starts at 0.003, holds through one 0.001 tick and stops on the second. Running
        // starts at 0.16, holds at 0.13, drops at 0.11 and does not return at 0.13. A jump of 3
        // clears both flags.
        double[] steps = {0.002, 0.003, 0.002, 0.001, 0.001, 0.16, 0.13, 0.11, 0.13, 3};
        String expected = "--,w-,w-,w-,--,wr,wr,w-,w-,--";
        StringBuilder seen = new StringBuilder();
        for (int tick = 0; tick < steps.length; tick++) {
            gait.sample(tick, steps[tick], 0, true);
            // The zero sample at the same tick leaves the flags from the first sample standing.
            gait.sample(tick, 0, 0, true);
            seen.append(tick == 0 ? "" : ",").append(gait.moving() ? 'w' : '-').append(gait.running() ? 'r' : '-');
        }
        assertEquals(expected, seen.toString());
        gait.sample(20, 0.12, 0, true);
        // The playback rate scales with speed: 0.12 divided by WALK_SPEED.
        assertEquals(0.12 / LeonLocomotion.WALK_SPEED, gait.playbackRate(), 1e-9);
        // With the last argument false, the gait stops reporting movement even at 0.12.
        gait.sample(21, 0.12, 0, false);
        assertFalse(gait.moving());
    }

    @Test
    void clockStartsAtFirstSeekScalesForwardStepsAndIgnoresBackwardOnes() {
        LeonLocomotion.Clock clock = new LeonLocomotion.Clock();
        // A NaN seek leaves the clock at 0, and the first real seek jumps straight to 10. A
        // forward seek to 12 adds 2 times the scale 2, giving 14. The backward seek to 5 adds
        // nothing but becomes the new reference point, so seeking 8 at scale 0.5 adds 1.5, giving
        // 15.5.
        assertEquals(0, clock.advance(Double.NaN, 2));
        assertEquals(10, clock.advance(10, 2));
        assertEquals(14, clock.advance(12, 2));
        assertEquals(14, clock.advance(5, 2));
        assertEquals(15.5, clock.advance(8, 0.5));
    }
}
