/*
 * Base type for units of work run through one execute call.
 */
package app.cache;

public abstract class AbstractJob {
    public abstract void execute();
}
