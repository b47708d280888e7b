/*
 * Holds a name, an int status and an optional params map; the two-argument constructor leaves
 * params null, and params stays reassignable.
 */
package app.measurement.service;

import java.util.Map;

public final class ParamRecord {
    public final String name;
    public final int status;
    public Map params;

    public ParamRecord(String name, int status) {
        this.name = name;
        this.status = status;
    }

    public ParamRecord(String name, Map params, int status) {
        this.name = name;
        this.params = params;
        this.status = status;
    }
}
