// Stand-in for the UMP consent SDK ConsentForm: no form is ever required here; only its dismissal listener is used.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
