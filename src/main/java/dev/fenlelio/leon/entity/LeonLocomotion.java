/*
 * Turns per-tick horizontal movement into moving and running flags and an animation playback rate.
 * sample is meant to be called every tick, and repeated calls within one tick are ignored. Clock
 * turns a seek time into an animation time that advances at a variable rate.
 */
package dev.fenlelio.leon.entity;

final class LeonLocomotion {
    /**
     * Reference distances per tick. playbackRate divides the measured speed by one of them.
     */
    static final double WALK_SPEED = 0.079904;
    static final double RUN_SPEED = 0.191819;

    private int lastTick = Integer.MIN_VALUE;
    private int stationaryTicks;
    private double speed;
    private boolean moving;
    private boolean running;

    void sample(int tick, double dx, double dz, boolean enabled) {
        sample(tick, dx, dz, enabled, false);
    }

    void sample(int tick, double dx, double dz, boolean enabled, boolean walkOnly) {
        if (!enabled) {
            reset();
            lastTick = tick;
            return;
        }
        if (tick == lastTick) return;
        lastTick = tick;

        double distance = Math.hypot(dx, dz);
        // A distance over 2 blocks in one tick, or a non-finite one, is not treated as movement
        // and resets the state.
        if (!Double.isFinite(distance) || distance > 2) {
            reset();
            return;
        }
        speed = distance;

        // Starting to move needs 0.003 per tick, while staying in motion needs only 0.0015.
        // Stopping needs two slow ticks in a row.
        if (distance >= (moving ? 0.0015 : 0.003)) {
            moving = true;
            stationaryTicks = 0;
        } else {
            speed = 0;
            if (++stationaryTicks >= 2) moving = false;
        }

        if (!moving || walkOnly) {
            running = false;
        } else if (speed >= 0.16) {
            running = true;
        } else if (speed > 0 && speed < 0.12) {
            running = false;
        }
    }

    private void reset() {
        speed = 0;
        stationaryTicks = 0;
        moving = false;
        running = false;
    }

    boolean moving() {
        return moving;
    }

    boolean running() {
        return running;
    }

    double playbackRate() {
        // For example, 0.12 while walking gives 0.12 / 0.079904 ≈ 1.5. The rate is capped at 3.
        return moving ? Math.min(3.0, speed / (running ? RUN_SPEED : WALK_SPEED)) : 1.0;
    }

    static final class Clock {
        private double previousSeek = Double.NaN;
        private double time;

        /**
         * The first finite seek sets the time directly. After that, only forward seek steps
         * advance the time, scaled by rate. Backward or non-finite seeks leave it unchanged.
         */
        double advance(double seek, double rate) {
            if (!Double.isFinite(seek)) return time;
            if (Double.isNaN(previousSeek)) {
                previousSeek = seek;
                time = seek;
                return time;
            }
            double elapsed = seek - previousSeek;
            previousSeek = seek;
            if (elapsed > 0) time += elapsed * rate;
            return time;
        }
    }
}
