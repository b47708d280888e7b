// Stand-in for a renamed Firebase Remote Config success listener; kind 0 logs the activation.
package playback;

import android.util.Log;

import tasks.OnSuccessListener;

public final class TaskListener implements OnSuccessListener {
    private final int kind;

    public TaskListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        Log.d("FirebaseRemoteConfig", "Config params updated: " + result);
    }
}
