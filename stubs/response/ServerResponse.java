// Stand-in for the UMP consent SDK's server response (renamed response.ServerResponse): status (1-based), message,
// privacy requirement (1-based), form key and content, the info to store and the storage operations.
package response;

import consent.StorageOperation;

import java.util.ArrayList;
import java.util.List;

public class ServerResponse {
    public int status;
    public String message;
    public int requirement;
    public String formKey;
    public String formContent;
    public List<String> storedInfo = new ArrayList<>();
    public List<StorageOperation> operations = new ArrayList<>();
}
