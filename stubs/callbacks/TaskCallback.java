// Stand-in for a renamed Firebase Remote Config failure listener; kind 26 logs the failure.
package callbacks;

import android.util.Log;

import tasks.OnFailureListener;

public final class TaskCallback implements OnFailureListener {
    private final int kind;

    public TaskCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("FirebaseRemoteConfig", "Fetch failed", e);
    }
}
