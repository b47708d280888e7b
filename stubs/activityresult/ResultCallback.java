// Stands in for the androidx ActivityResultCallback under the renamed name activityresult.ResultCallback: the result of a
// launcher (a permission map, a grant Boolean, an ActivityResult) reaches onPermissionResult, or onResult, whichever of the two
// the callback implements (each hands on to the other).
package activityresult;

import androidx.activity.result.ActivityResultCallback;

public interface ResultCallback extends ActivityResultCallback<Object> {
    default void onPermissionResult(Object result) {
        onResult(result);
    }

    default void onResult(Object result) {
        onPermissionResult(result);
    }

    @Override
    default void onActivityResult(Object result) {
        onPermissionResult(result);
    }
}
