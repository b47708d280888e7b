// Stands in for the Cast framework's session manager as the cast context holds it (renamed castframework.ServiceConfig): the
// registry of session listeners (a session.ServiceConfig).
package castframework;

public class ServiceConfig extends session.ServiceConfig {
}
