// Stand-in for the UMP consent SDK ConsentInformation.
package com.google.android.ump;

import android.app.Activity;

/**
 * Declares only two of UMP's methods; the real interface also has getConsentStatus and reset.
 */
public interface ConsentInformation {
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onSuccess,
                                  OnConsentInfoUpdateFailureListener onFailure);

    boolean canRequestAds();
}
