// Stands in for a renamed text/number helper (util.Helpers): colour a text from an index to its end; bytes of a traffic sample as kilobits; a trace line.
package util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public final class Helpers {
    private Helpers() {}

    /** The text with the given colour from start to its end; a start outside the text leaves it plain. */
    public static CharSequence highlightFrom(String text, int color, int start) {
        SpannableString spannable = new SpannableString(text);
        if (start >= 0 && start < text.length()) {
            spannable.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** Bytes as kilobits (1 kb = 1000 bits), to one decimal. */
    public static float speedOf(long bytes) {
        return Math.round(bytes * 8 / 100.0) / 10f;
    }

    public static float speedOf(int bytes) {
        return speedOf((long) bytes);
    }

    /** A trace line: the area, the owner's class and the message. */
    public static String describe(Object owner, String area, String message) {
        return area + " [" + owner.getClass().getSimpleName() + "] " + message;
    }
}
