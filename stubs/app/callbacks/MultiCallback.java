// Stands in for a renamed multi-role callback (app.callbacks.MultiCallback) as its callers register it: kind 0 answers a
// product-details query (the lifetime product), 2 receives a loaded native ad, 8 and 9 pad a view by the system bar insets,
// 19 hears a failed consent-info update. Each kind only logs what it gets beyond that.
package app.callbacks;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.List;

public final class MultiCallback implements ProductDetailsResponseListener, NativeAd.OnNativeAdLoadedListener,
        OnApplyWindowInsetsListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    private final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult result, @NonNull List<ProductDetails> details) {
        Log.d("billing_logs", "product details (" + kind + "): code " + result.getResponseCode() + ", " + details.size() + " products");
        for (ProductDetails product : details) {
            ProductDetails.OneTimePurchaseOfferDetails offer = product.getOneTimePurchaseOfferDetails();
            Log.d("billing_logs", product.getProductId() + ": " + (offer != null ? offer.getFormattedPrice() : "no one-time offer"));
        }
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        Log.d("NATIVE_LOG", "native ad loaded (" + kind + "): " + nativeAd);
    }

    /** Pads the view by the system bars so its content stays clear of them; the insets go on to the children. */
    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("UMP_TAG", formError == null ? "consent info update failed" : formError.getErrorCode() + ": " + formError.getMessage());
    }
}
