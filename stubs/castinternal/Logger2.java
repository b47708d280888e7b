// Stands in for the Cast SDK's renamed client logger (castinternal.Logger2): debug lines under a tag, formatted like String.format.
package castinternal;

public class Logger2 extends Logger {
    public Logger2(String tag) {
        super(tag);
    }
}
