// Stands in for a renamed Kotlin text helper (kotlin.text.y_2): S gives an M3U #EXTINF line's display title.
package kotlin.text;

public final class y_2 {
    private y_2() {}

    /** The display title of an #EXTINF line: the text after its last comma (the whole line when it has none). */
    public static CharSequence S(String line) {
        int comma = line.lastIndexOf(',');
        return comma < 0 ? line : line.substring(comma + 1);
    }
}
