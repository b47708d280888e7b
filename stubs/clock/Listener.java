// Stand-in for media3's SNTP initialization callback (renamed internal): told once network time is known.
package clock;

public interface Listener {
    void syncPosition();
}
