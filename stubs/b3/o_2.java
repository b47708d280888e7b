// Stands in for a renamed timer task (b3.o_2): kind 2 shows the remembered standby TVs of a standby list.
package b3;

import java.util.TimerTask;

public final class o_2 extends TimerTask {
    private final int kind;
    private final Object target;

    public o_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 2) ((l9.p_2) target).show();
    }
}
