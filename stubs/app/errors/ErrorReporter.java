// Stands in for a renamed binary-preferences internal (app.errors.ErrorReporter): where a store reports the exceptions of its
// background work.
package app.errors;

public interface ErrorReporter {
    void report(Exception exception);
}
