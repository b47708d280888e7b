// Stands in for a renamed accessibility view command (accessibility.ViewCommand): performs the action on a view; whether it was done.
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean performSwipeDismiss(View view);
}
