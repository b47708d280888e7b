// Stands in for the Thrift argument structs of Whisperplay's discovery callback (renamed model.CallbackArgs): the fields
// of servicesUpdate (filter, services) and refreshComplete (filter).
package model;

import protocoltypes.FieldHeader;

public final class CallbackArgs {
    public static final FieldHeader updateFilterField = new FieldHeader("filter", (byte) 13, (short) 1);
    public static final FieldHeader servicesField = new FieldHeader("services", (byte) 15, (short) 2);
    public static final FieldHeader refreshFilterField = new FieldHeader("filter", (byte) 13, (short) 1);

    private CallbackArgs() {}
}
