// Stands in for a renamed Analytics for Firebase internal (app.measurement.service.ScreenRecord): one screen shown, by name, id and class.
package app.measurement.service;

public final class ScreenRecord {
    public final String name;
    public final long id;
    public final String className;

    public ScreenRecord(String name, long id, String className) {
        this.name = name;
        this.id = id;
        this.className = className;
    }
}
