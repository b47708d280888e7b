// Stands in for Whisperplay's string helper (renamed model.TextUtil): isEmpty is true for null or "".
package model;

public final class TextUtil {
    private TextUtil() {}

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
