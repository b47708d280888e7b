// Stands in for the Thrift result fields of Whisperplay's discovery service (renamed service.ServiceFields).
package service;

import protocoltypes.FieldHeader;

public final class ServiceFields {
    public static final FieldHeader REFRESH_SUCCESS = new FieldHeader("success", (byte) 2, (short) 0);

    private ServiceFields() {
    }
}
