// Stands in for a renamed Analytics for Firebase consent state (app.measurement.service.CharState): each state with the character it is stored as.
package app.measurement.service;

public enum CharState {
    UNINITIALIZED('-'),
    DENIED('0'),
    GRANTED('1');

    public final char code;

    CharState(char code) {
        this.code = code;
    }
}
