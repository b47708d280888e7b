// Stands in for the Whisperplay discovery service interface the request handler calls (engine.ServiceEngine): filters of
// wanted services, each with the callback that hears of them.
package engine;

import filter.FilterWrapper;
import java.util.Map;
import model.DeviceCallback;

public interface ServiceEngine {
    void addServiceFilter(Map<String, String> filter, DeviceCallback callback) throws rpc.ProtocolException;

    void removeServiceFilter(FilterWrapper filter, DeviceCallback callback) throws rpc.ProtocolException;

    /** Searches again for the filter's services; whether a search started. */
    boolean refresh(Map<String, String> filter, DeviceCallback callback) throws rpc.ProtocolException;
}
