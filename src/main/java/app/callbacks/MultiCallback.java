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

import app.ads3.NativeAdLoader;
import app.ads3.PurchaseManager;

import java.util.List;

/**
 * The app's multi-role callback, by kind as its callers register it: 0 answers the lifetime product's details
 * query (AdsManager) and stores them in PurchaseManager.lifetimeDetails, 2 receives a loaded native ad
 * (NativeAdLoader) and holds it in NativeAdLoader.nativeAd for the screens' listeners, 8 and 9 pad a view by the
 * system bar insets, 19 hears a failed consent-info update.
 */
public final class MultiCallback implements ProductDetailsResponseListener, NativeAd.OnNativeAdLoadedListener,
        OnApplyWindowInsetsListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    private final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult result, @NonNull List<ProductDetails> details) {
        Log.d("billing_logs", "product details (" + kind + "): code " + result.getResponseCode() + ", " + details.size() + " products");
        if (kind != 0 || result.getResponseCode() != 0) return;
        for (ProductDetails product : details) {
            if ("lifetime_screen_mirroring".equals(product.getProductId())) {
                PurchaseManager.INSTANCE.setLifetimeDetails(new app.core.ProductDetails(product));
            }
        }
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        Log.d("NATIVE_LOG", "native ad loaded (" + kind + "): " + nativeAd);
        if (kind == 2) NativeAdLoader.nativeAd = nativeAd;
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
