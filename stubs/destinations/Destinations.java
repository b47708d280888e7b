// Stands in for Firebase transport's renamed destinations (destinations.Destinations): standard, the default backend (named only; nothing is sent here).
package destinations;

public final class Destinations {
    public static final Destinations standard = new Destinations("cct");

    public final String name;

    public Destinations(String name) {
        this.name = name;
    }
}
