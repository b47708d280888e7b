// Stands in for the androidx ActivityResultCallback under the renamed name activityresult.ResultCallback: the result of a
// launcher (a permission map, a grant Boolean, an ActivityResult) reaches onPermissionResult.
package activityresult;

import androidx.activity.result.ActivityResultCallback;

public interface ResultCallback extends ActivityResultCallback<Object> {
    void onPermissionResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onPermissionResult(result);
    }
}
