// Stands in for Ktor's RouteSelectorEvaluation (renamed routing.MatchResult): whether a selector matched, and its quality.
package routing;

public final class MatchResult {
    public final boolean succeeded;
    public final double quality;

    public MatchResult(boolean succeeded, double quality) {
        this.succeeded = succeeded;
        this.quality = quality;
    }

    @Override
    public String toString() {
        return succeeded ? "SUCCESS @ " + quality : "FAILURE";
    }
}
