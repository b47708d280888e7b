// Stand-in for the UMP consent SDK's JSON parse error (renamed json.JsonParseException): where parsing failed, the
// kind of failure (0 bad character, 1 bad token, 2 other exception) and what was found there.
package json;

public class JsonParseException extends Exception {
    public final int position;
    public final int errorType;
    public final Object unexpected;

    public JsonParseException(int position, int errorType, Object unexpected) {
        super("JSON parse error " + errorType + " at " + position + ": " + unexpected);
        this.position = position;
        this.errorType = errorType;
        this.unexpected = unexpected;
    }
}
