// Stand-in for Play Core's renamed in-app review service: no Play Store here, requests succeed, flows show nothing.
package A7;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import Y6.h_2;

public final class d_2 {
    public final Context context;

    public d_2(Context context) {
        this.context = context;
    }

    public h_2<a_2> requestReviewFlow() {
        h_2<a_2> task = new h_2<>();
        task.setResult(new a_2(System.currentTimeMillis()));
        return task;
    }

    public h_2<Void> launchReviewFlow(Activity activity, a_2 info) {
        Log.i("ReviewManager", "review flow for " + activity.getClass().getSimpleName() + ": nothing shown");
        h_2<Void> task = new h_2<>();
        task.setResult(null);
        return task;
    }
}
