// Stands in for the Cast SDK's renamed dictionary request (castinternal.DictionaryRequest): asks the device controller for the
// named dictionaries; the task gets the answer, or fails when the client is not connected.
package castinternal;

import android.os.Parcel;
import apicall.AnyClient;
import apicall.RemoteCall;
import tasks.TaskCompletionSource;

public final class DictionaryRequest implements RemoteCall {
    public final CastApiClient apiClient;
    public final String[] keys;
    public final int kind;

    public DictionaryRequest(CastApiClient apiClient, String[] keys, int kind) {
        this.apiClient = apiClient;
        this.keys = keys;
        this.kind = kind;
    }

    @Override
    public void publishMessage(AnyClient client, Object completionSource) {
        TaskCompletionSource source = (TaskCompletionSource) completionSource;
        try {
            DeviceControllerProxy controller = (DeviceControllerProxy) ((CastClient) client).getService();
            Parcel request = controller.b5();
            request.writeStringArray(keys);
            controller.Q5(request, 19);
            source.trySetResult(null);
        } catch (IllegalStateException e) {
            source.trySetException(e);
        }
    }
}
