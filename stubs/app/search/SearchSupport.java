// Stands in for a renamed library holder (app.search.SearchSupport) whose static state callers read before a search.
package app.search;

public final class SearchSupport {
    public static int state;

    private SearchSupport() {
    }
}
