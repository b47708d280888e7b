// Stands in for androidx.webkit's renamed boundary reflection helper (boundary.RepeatModeParser): createProxy makes an
// instance of a boundary interface whose calls go to the handler.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class RepeatModeParser {
    private RepeatModeParser() {
    }

    public static Object createProxy(Class<?> boundaryInterface, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(boundaryInterface.getClassLoader(), new Class<?>[] {boundaryInterface}, handler);
    }
}
