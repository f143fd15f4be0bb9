package dev.fenlelio.leon.entity;

final class LeonAttackTimeline {
    /**
     * A secondHit of -1 means the attack has only one hit frame.
     */
    record Attack(String animation, int duration, int firstHit, int secondHit, float multiplier) {
        boolean hitsAt(int tick) {
            return tick == firstHit || secondHit >= 0 && tick == secondHit;
        }

        /**
         * Tests the half-open range (previous, current], so a hit frame fires once even when
         * fractional tick steps jump past it.
         */
        boolean hitsBetween(float previous, float current) {
            return previous < firstHit && current >= firstHit
                    || secondHit >= 0 && previous < secondHit && current >= secondHit;
        }
    }

    static final Attack[] ATTACKS = {
            new Attack("animation.leon.attack", 30, 13, -1, 1.0f),
            new Attack("animation.leon.slash_horizontal", 28, 12, -1, 1.1f),
            new Attack("animation.leon.slash_rising", 30, 13, -1, 1.1f),
            new Attack("animation.leon.cleave_heavy", 38, 17, -1, 1.8f),
            new Attack("animation.leon.slash_advancing", 31, 13, -1, 1.1f),
            new Attack("animation.leon.slash_cross_combo", 38, 12, 22, 0.85f)
    };

    /**
     * CROSS, the cross combo, has its own curve. The other attacks play at 1.6x, so real tick
     * 8 maps to frame 12.8.
     */
    static float animationTicks(int action, float realTicks) {
        float ticks = Math.max(0, realTicks);
        if (action != LeonEntity.CROSS) return ticks * 1.6f;
        // The cross combo reaches its hit frames 12 and 22 at real ticks 8 and 18.
        if (ticks <= 8) return ticks * 1.5f;
        if (ticks <= 18) return 12 + ticks - 8;
        return 22 + (ticks - 18) * 1.6f;
    }

    /**
     * Valid only for actions ATTACK to CROSS; any other throws ArrayIndexOutOfBoundsException.
     */
    static Attack forAction(int action) {
        return ATTACKS[action - LeonEntity.ATTACK];
    }

    private LeonAttackTimeline() {
    }
}
