/*
 * Holds a static table indexed by ActionType ordinal that maps ordinals 1, 3, 2 and 0 to case
 * numbers 1 to 4 for switches over ActionType; ordinals not set read 0.
 */
package app.measurement.service;

public abstract class ActionTypeMap {
    public static final int[] $SwitchMap$measurement$ActionType = new int[ActionType.values().length];

    static {
        try {
            $SwitchMap$measurement$ActionType[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$measurement$ActionType[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$measurement$ActionType[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$measurement$ActionType[0] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
