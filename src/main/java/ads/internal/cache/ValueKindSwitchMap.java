/*
 * Lookup table indexed by ValueKind ordinal: ALTERNATE maps to 1, ORIGINAL to 2, and every other
 * constant stays 0.
 */
package ads.internal.cache;

/** Maps {@link ValueKind} constants to switch case numbers. */
public final class ValueKindSwitchMap {
    public static final int[] SWITCH_MAP = new int[ValueKind.values().length];

    static {
        // NoSuchFieldError is swallowed so that a missing constant just leaves its slot at 0.
        try {
            SWITCH_MAP[ValueKind.ALTERNATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[ValueKind.ORIGINAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
