package math;

import kotlin.math.MathKt;

/**
 * Rounding helpers (Kotlin's roundToInt under the names the callers use).
 */
public final class MathUtils {
    private MathUtils() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    public static int round(float value) {
        return MathKt.roundToInt(value);
    }

    public static int toInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int n(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInteger(float value) {
        return MathKt.roundToInt(value);
    }
}
