// Stands in for Samsung SmartView SDK's StandbyDevice (renamed l9.o_2): a TV remembered for wake-up; id, SSID, MAC, URI, name, whether it is on.
package l9;

public final class o_2 {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public boolean f;

    public o_2(String id, String ssid, String mac, String uri, String name, boolean on) {
        this.a = id;
        this.b = ssid;
        this.c = mac;
        this.d = uri;
        this.e = name;
        this.f = on;
    }
}
