// Stands in for a renamed message helper (strings.Messages): a message followed by a number.
package strings;

public final class Messages {
    private Messages() {}

    public static String withNumber(String message, long number) {
        return message + number;
    }
}
