// Stand-in for the UMP consent SDK's storage operation (renamed consent.StorageOperation): its type (2 write,
// 3 clear) and the key it applies to.
package consent;

public class StorageOperation {
    public final int type;
    public final String key;

    public StorageOperation(int type, String key) {
        this.type = type;
        this.key = key;
    }
}
