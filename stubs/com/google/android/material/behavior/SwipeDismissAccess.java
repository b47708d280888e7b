// Stands in for the renamed read of SwipeDismissBehavior's swipe direction (the obfuscated field d of the app's Material copy):
// the served SwipeDismissBehavior keeps it package-private (swipeDirection), read here from its own package.
package com.google.android.material.behavior;

public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    /** The behaviour's swipe direction (0 start to end, 1 end to start, 2 any). */
    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
