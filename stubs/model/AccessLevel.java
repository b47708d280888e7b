// Stands in for Whisperplay's AccessLevel enum (renamed model.AccessLevel): the bits of a description's access level.
package model;

public enum AccessLevel {
    LOCAL(1),
    PRIVATE(2),
    HIDDEN(4);

    private final int value;

    AccessLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
