// Stands in for a renamed hex helper (util.Hex): the value of one hex digit, or -1.
package util;

public final class Hex {
    private Hex() {}

    public static int parseHexDigit(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        return -1;
    }
}
