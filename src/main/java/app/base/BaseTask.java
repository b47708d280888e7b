/*
 * Abstract base whose constructor passes null to its ErrorBase parent.
 */
package app.base;

import failures.ErrorBase;

public abstract class BaseTask extends ErrorBase {
    protected BaseTask() {
        super(null);
    }
}
