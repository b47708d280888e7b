// Stand-in for GoogleApiClient.ConnectionCallbacks under the renamed name the code uses.
package apiclient;

import android.os.Bundle;

public interface ConnectionListener {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
