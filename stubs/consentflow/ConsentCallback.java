// Stand-in for the UMP consent flow's update-success step (renamed consentflow.ConsentCallback): once the consent
// information is updated it loads and shows the consent form if one is required, and when that is dismissed with
// ads allowed it initializes Mobile Ads.
package consentflow;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    private final Context context;
    private final ConsentInformation consentInformation;
    private final Activity activity;
    private final int kind;

    public ConsentCallback(Context context, ConsentInformation consentInformation, Activity activity, int kind) {
        this.context = context;
        this.consentInformation = consentInformation;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
            if (formError != null) {
                Log.w("Gdpr", formError.getErrorCode() + ": " + formError.getMessage());
            }
            if (consentInformation.canRequestAds()) {
                MobileAds.initialize(context);
            }
        });
    }
}
