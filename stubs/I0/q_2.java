// Stand-in for a renamed completion listener of the in-app review flow: logs that the flow ended.
package I0;

import android.util.Log;

import Y6.c_2;
import Y6.h_2;

public final class q_2 implements c_2<Object> {
    private final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void b(h_2<Object> task) {
        Log.d("ReviewManager", "review flow " + kind + " complete, successful=" + task.m());
    }
}
