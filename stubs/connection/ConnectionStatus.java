// Stands in for Play services' ConnectionResult (renamed connection.ConnectionStatus): the status code of a connection attempt
// (0 success, 4 sign-in required, 10 developer error, ...).
package connection;

public class ConnectionStatus {
    public final int statusCode;

    public ConnectionStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + statusCode + "}";
    }
}
