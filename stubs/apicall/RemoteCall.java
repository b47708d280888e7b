// Stand-in for RemoteCall (Play services GoogleApi) under the renamed name the code uses: runs a call on the client and completes the source.
package apicall;

public interface RemoteCall {
    void publishMessage(AnyClient client, Object completionSource);
}
