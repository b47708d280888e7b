// Stand-in for the UMP consent SDK's JSON token (renamed tokens.JsonToken): its type (0 a value, 1..6 the
// punctuation, -1 end of input) and, for a value, the value. The third argument is the kind tag.
package tokens;

public class JsonToken {
    public final int type;
    public final Object value;

    public JsonToken(int type, Object value, int kind) {
        this.type = type;
        this.value = value;
    }
}
