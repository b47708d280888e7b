// Stand-in for the UMP consent SDK's storage subscriber (renamed consent.Subscriber): told to "write" or "clear" a
// stored key.
package consent;

public interface Subscriber {
    void onStorageAction(String action, String key);
}
