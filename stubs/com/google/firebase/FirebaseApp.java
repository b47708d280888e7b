// Stand-in for Firebase's FirebaseApp (firebase-common): holds the application context; no Google services.
package com.google.firebase;

import android.content.Context;

/** The default app, created by {@link com.google.firebase.provider.FirebaseInitProvider} at start or by initializeApp. */
public final class FirebaseApp {
    private static final Object LOCK = new Object();
    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * This stub always creates the app, but Firebase returns null when the resources give no
     * default options.
     */
    public static FirebaseApp initializeApp(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                Context app = context.getApplicationContext();
                instance = new FirebaseApp(app != null ? app : context);
            }
            return instance;
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return instance;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
