// Stands in for a renamed hex helper (mainhandler.MainHandlerProvider): CHARS, the lower-case hexadecimal digits.
package mainhandler;

public final class MainHandlerProvider {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private MainHandlerProvider() {
    }
}
