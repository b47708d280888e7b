// Stands in for the Cast framework's OptionsProvider: the app's class the manifest names under OPTIONS_PROVIDER_CLASS_NAME, which the CastContext (q6.a_2) makes and asks for its options.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {
    q6.b_2 getCastOptions(Context context);

    List<com.google.android.gms.internal.cast.e_2> getAdditionalSessionProviders(Context context);
}
