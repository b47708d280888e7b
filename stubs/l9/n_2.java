// Stands in for Samsung SmartView SDK's Service (renamed l9.n_2): a TV found by the Samsung search; a = id, b = name, c = model name, d = model number, e = type, f = URI, g = standby entry.
package l9;

public class n_2 {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final boolean g;

    public n_2(String id, String name, String modelName, String modelNumber, String type, String uri, boolean standby) {
        this.a = id;
        this.b = name;
        this.c = modelName;
        this.d = modelNumber;
        this.e = type;
        this.f = uri;
        this.g = standby;
    }

    public String getId() { return a; }
    public String getName() { return b; }
    public String getUri() { return f; }
    /** A standby entry is a TV remembered from before, not seen on the network now. */
    public boolean getHidden() { return g; }

    @Override
    public boolean equals(Object o) {
        return o instanceof n_2 && ((n_2) o).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return "Service(" + b + ", " + f + ")";
    }
}
