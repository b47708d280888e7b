// Stands in for a renamed string helper (strings.StringHelper): concat joins two strings.
package strings;

public final class StringHelper {
    private StringHelper() {}

    public static String concat(String first, String second) {
        return first + second;
    }
}
