// Stands in for Ktor's routing call (renamed calls.RoutingCall): the call a route trace is made for.
package calls;

public class RoutingCall {
}
