// Stands in for the App Set ID library's renamed storage error (appset.AppSetException): the ID could not be stored.
package appset;

public class AppSetException extends Exception {
    public AppSetException(String message) {
        super(message);
    }
}
