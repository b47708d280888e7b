// Stand-in for Play Core's renamed ReviewInfo.
package A7;

/** A review flow ticket; the stand-in's flow shows nothing. */
public final class a_2 {
    public final long requestedAt;

    public a_2(long requestedAt) {
        this.requestedAt = requestedAt;
    }
}
