// Stands in for a renamed Analytics for Firebase internal (app.measurement.service.ServiceHost): holds the measurement service its tasks run against.
package app.measurement.service;

public class ServiceHost {
    public final MeasurementService service;

    public ServiceHost(MeasurementService service) {
        this.service = service;
    }
}
