// Stands in for the Cast SDK's renamed list of tracked API features (internal.cast.a0_2).
package com.google.android.gms.internal.cast;

public enum a0_2 {
    CAST_CONTEXT,
    CAST_SESSION,
    REMOTE_MEDIA_CLIENT,
    MEDIA_ROUTE_BUTTON,
    MINI_CONTROLLER,
    EXPANDED_CONTROLLER,
    MEDIA_NOTIFICATION
}
