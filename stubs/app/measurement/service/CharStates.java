// Stands in for the renamed lookup of consent states by stored character (app.measurement.service.CharStates).
package app.measurement.service;

public final class CharStates {
    private CharStates() {
    }

    /** The state stored as c; UNINITIALIZED for any other character. */
    public static CharState fromChar(char c) {
        for (CharState state : CharState.values()) {
            if (state.code == c) {
                return state;
            }
        }
        return CharState.UNINITIALIZED;
    }
}
