// Stands in for the Cast SDK's MediaSeekOptions (renamed p6.t_2): position in ms, resume state, seek to live edge, custom data.
package p6;

public final class t_2 {
    public final long a;
    public final int b;
    public final boolean c;
    public final Object d;

    public t_2(long position, int resumeState, boolean isSeekToInfinite, Object customData) {
        this.a = position;
        this.b = resumeState;
        this.c = isSeekToInfinite;
        this.d = customData;
    }
}
