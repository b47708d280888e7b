// Stand-in for the UMP consent SDK's consent component (renamed consent.ConsentManager): provider.get() gives the
// app's consent information, the same state UserMessagingPlatform hands out (no consent required here).
package consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import consentparams.ConsentRequestParams;

/**
 * Keeps one ConsentManager per process, built from the first context given (its application
 * context when there is one). Its provider wraps UserMessagingPlatform's consent information on
 * the first get and returns that same State afterward, which forwards update requests and
 * canRequestAds to it.
 */
public final class ConsentManager {
    private static ConsentManager instance;

    public final Provider provider;

    private ConsentManager(Context context) {
        this.provider = new Provider(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) instance = new ConsentManager(context);
        return instance;
    }

    public static final class Provider {
        private final Context context;
        private State state;

        Provider(Context context) {
            this.context = context;
        }

        public synchronized State get() {
            if (state == null) state = new State(UserMessagingPlatform.getConsentInformation(context));
            return state;
        }
    }

    /** The consent information, with the update request under the name the app calls. */
    public static final class State implements ConsentInformation {
        private final ConsentInformation info;

        State(ConsentInformation info) {
            this.info = info;
        }

        public void requestConsentUpdate(Activity activity, ConsentRequestParams params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
            ConsentRequestParameters parameters = new ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(params != null && params.isTagForUnderAge)
                    .build();
            info.requestConsentInfoUpdate(activity, parameters, onSuccess, onFailure);
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            info.requestConsentInfoUpdate(activity, params, onSuccess, onFailure);
        }

        @Override
        public boolean canRequestAds() { return info.canRequestAds(); }
    }
}
