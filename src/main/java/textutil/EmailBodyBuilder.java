package textutil;

/** String joining used when naming per-package stores. */
public final class EmailBodyBuilder {
    private EmailBodyBuilder() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
