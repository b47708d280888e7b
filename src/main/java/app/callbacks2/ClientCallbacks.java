/*
 * Bundles many unrelated listener interfaces into one class that stores an int kind and an untyped
 * target. Each callback casts target to the type that callback needs and forwards to it, so an
 * instance works only for callbacks that match its target. kind changes behaviour only in
 * onSuccess, toString and registerCallbacks. The extra constructors fix kind at 20, 28 or 16 and
 * set the target to match. Many interface methods are empty no-ops.
 */
package app.callbacks2;

import adapters.AdapterHolder;
import adapters.ResultListener;

import app.analytics.AnalyticsEventBridge;
import analytics.AnalyticsHolder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import checks.Preconditions;

import com.bumptech.glide.load.data.g_2;
import com.google.android.gms.cast.tv.internal.d_2;
import com.google.android.gms.internal.ads.F_2;
import com.google.android.gms.internal.ads.LC;
import com.google.android.gms.internal.ads.Py;
import com.google.android.gms.internal.ads.Vw;
import com.google.android.gms.internal.ads.WI;
import com.google.android.gms.internal.ads.Xj;
import com.google.android.gms.internal.ads.il;
import com.google.android.gms.internal.cast.W2_2;
import com.google.android.gms.internal.cast.s_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import common.ConnectionResult;

import connection.ConnectionListener;

import app.ui.handlers.ConsentResultHandler;

import futures.Callback;

import images.LogHelper;
import images.MediaListener;

import initialization.AdsInitializationStatus;

import insets.ViewListener;
import insets.WindowInsets;

import items.ItemListener;

import java.io.File;
import java.io.FileInputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import loading.LoadingRequest;

import measurement.ChannelListener;
import app.measurement.service.MeasurementService;
import measurement.MirrorMainEntryPoint;
import app.measurement.service.ServiceConnectionState;
import app.measurement.service.UploadListener;
import app.measurement.service.UserPropertyStore;

import media.LanguageEntryPoint;
import media.QueueItem;
import media.SessionState;
import media.StatusCallback;
import media.TintModes;

import metrics.MetricsHolder;

import network.NetworkState;

import org.json.JSONObject;

import outcomes.ErrorListener;
import outcomes.ResultHolder;

import providers.MobileAdsProvider;

import proxy.ProxyListener;

import responses.ResponseData;

import results.ResultInfo;

import retry.BackoffPolicy;

import service.ServiceSession;

import session.SessionCallback;
import session.SessionListener;

import settings.CacheRequest;

import sheet.InsetsListener;
import sheet.SheetHost;

import state.SessionSnapshot;
import state.StateHolder;
import state.StateListener;

import status.StatusListener;

import streams.StreamUtils;

import tasks.CallbackEntry;

import time.Clock;

public final class ClientCallbacks implements g_2, ResultListener, AdsInitializationStatus, Py, LC, SessionListener, CallbackEntry, d_2, MediaListener, ItemListener, StateListener, ErrorListener, ChannelListener, UploadListener, ViewListener, StatusListener, ProxyListener {
    /**
     * Branch selector: 10 in onSuccess, 1 in toString, 13 in registerCallbacks; any other value
     * takes each method's default branch.
     */
    public final int kind;
    /**
     * A cast to a type that does not match the object passed in throws ClassCastException, so the
     * caller must pair target with the callbacks it will actually receive.
     */
    public final Object target;

    public ClientCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemsChanged(ArrayList list, ArrayList otherList, int count) {
    }

    @Override
    public final void onAnalyticsEvent(String origin, String name, Bundle bundle) {
        // A non-empty origin always ends in IllegalStateException. The chained getClass() only
        // throws NullPointerException first if the connection state is null.
        if (!TextUtils.isEmpty(origin)) {
            ((ServiceConnectionState) ((UserPropertyStore) this.target).connectionState).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        UserPropertyStore userPropertyStore = (UserPropertyStore) this.target;
        ((Clock) userPropertyStore.clock()).getClass();
        userPropertyStore.logEventInternal("auto", name, bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final Object copyState() {
        StateHolder stateHolder = (StateHolder) this.target;
        // The snapshot is built from the holder's session field rather than from the holder
        // itself.
        return new SessionSnapshot((StateHolder) stateHolder.session);
    }

    @Override
    public final void notifyMetadataUpdated() {
        TintModes listener = ((LanguageEntryPoint) this.target).listener;
        if (listener != null) {
            listener.onMetadataUpdated();
        }
    }

    @Override
    public final void recordDuration(int code, long startMillis) {
        ((MetricsHolder) this.target).eventLogger.recordDuration(code, System.currentTimeMillis() - startMillis);
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onFailure(Exception exception) {
        LoadingRequest loadingRequest = (LoadingRequest) this.target;
        // The finished flag lets only the first failure take effect; later calls are ignored. The
        // exception is stored either way, but the listener hears of it only while the policy is
        // not ready.
        if (!loadingRequest.finished) {
            loadingRequest.finished = true;
            loadingRequest.failure = exception;
            if (!loadingRequest.policy.isReady()) {
                loadingRequest = (LoadingRequest) this.target;
                if (loadingRequest.listener != null) {
                    loadingRequest.listener.onFailure(exception);
                }
            }
        }
    }

    @Override
    public final void resetCounter() {
        LanguageEntryPoint entryPoint = (LanguageEntryPoint) this.target;
        int status = LanguageEntryPoint.statusCode;
        // Reads the static status and null-checks the entry point, with no further effect;
        // clearCounter below does the same.
        entryPoint.getClass();
    }

    @Override
    public final void dispatchResult(ResultInfo resultInfo) {
        ((ConsentResultHandler) (ResultHolder) this.target).handle(resultInfo);
    }

    @Override
    public final Object g() {
        ((Buffer) (ByteBuffer) this.target).position(0);
        // Rewinding to position 0 lets the caller read the whole buffer from the start; the same
        // buffer object is returned.
        return (ByteBuffer) this.target;
    }

    @Override
    public final void recordEvent(String name, int code, long startMillis) {
        ((MetricsHolder) this.target).eventLogger.record(code, System.currentTimeMillis() - startMillis, null, null, name);
    }

    @Override
    public final void i(Object result) {
        WI adsHolder = (il) this.target;
        ResponseData responseData = (ResponseData) result;
        // Locking the holder serialises this j1 call with other code synchronized on the same
        // object; o below locks the same way.
        synchronized (adsHolder) {
            adsHolder.j1(new Xj(6, responseData));
        }
    }

    @Override
    public final void onIdsResolved(int[] ids) {
    }

    @Override
    public final void clearCounter() {
        LanguageEntryPoint entryPoint = (LanguageEntryPoint) this.target;
        int status = LanguageEntryPoint.statusCode;
        entryPoint.getClass();
    }

    @Override
    public final void notifyStatusUpdated() {
        StatusCallback statusCallback = ((LanguageEntryPoint) this.target).callback;
        if (statusCallback != null) {
            statusCallback.onStatusUpdated();
        }
    }

    @Override
    public final void onThumbnailLoaded(Bitmap bitmap) {
        LogHelper logger = SessionCallback.logger;
        Bitmap letterboxed = null;
        if (bitmap != null) {
            // Draw the bitmap vertically centred into a 16:9 frame of the same width.
            int width = bitmap.getWidth();
            float frameWidth = (float) width;
            int height = bitmap.getHeight();
            // Rounded 16:9 height of the frame, e.g. width 1600 gives 1600*9/16 + 0.5 = 900.5,
            // truncated to 900.
            int frameHeight = (int) (((frameWidth * 9.0f) / 16.0f) + 0.5f);
            // A negative top crops the image: height 1200 in a 900 frame gives -150, cutting 150
            // px from top and bottom. Height 600 gives 150, leaving empty bands instead.
            float top = ((float) (frameHeight - height)) / 2.0f;
            RectF rectF = new RectF(0.0f, top, frameWidth, ((float) height) + top);
            Bitmap.Config config = bitmap.getConfig();
            // Bitmap.getConfig can return null, and createBitmap needs a config, so ARGB_8888 is
            // the fallback.
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }
            letterboxed = Bitmap.createBitmap(width, frameHeight, config);
            new Canvas(letterboxed).drawBitmap(bitmap, null, rectF, null);
        }
        ((SessionCallback) this.target).updateBitmap(letterboxed, 0);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onIdsReceived(int[] ids) {
    }

    @Override
    public final void o(Throwable error) {
        WI adsHolder = (il) this.target;
        // getMessage may be null, and that null is passed on into F_2.
        String message = error.getMessage();
        synchronized (adsHolder) {
            adsHolder.j1(new F_2(message, 7, 0));
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        ((ConnectionListener) this.target).onConnectionFailed(connectionResult);
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 10: {
                // Kind 10 hands the result bundle to Vw.b1 under the cast status-mapping key;
                // every other kind treats the result as a SessionState.
                ServiceSession serviceSession = (ServiceSession) this.target;
                Bundle bundle = (Bundle) result;
                serviceSession.getClass();
                Vw.b1("com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES", bundle);
                return;
            }
            default: {
                s_2 castSessionState = (s_2) this.target;
                // The state is stored before the callback completes, so whatever runs on
                // completion sees the new value.
                castSessionState.h = (SessionState) result;
                Callback callback = castSessionState.g;
                if (callback != null) {
                    callback.complete(null);
                }
                return;
            }
        }
    }

    @Override
    public final Map getProviders() {
        HashMap hashMap = new HashMap<>();
        // Returns a fresh map on each call, with a single provider keyed by the MobileAds class
        // name.
        hashMap.put("com.google.android.gms.ads.MobileAds", new MobileAdsProvider());
        return hashMap;
    }

    @Override
    public final void onResponse(String url, int status, Throwable error, byte[] body, Map headers) {
        ((MeasurementService) this.target).logResponse(url, status, error, body, headers);
    }

    @Override
    public final WindowInsets applyInsets(View view, WindowInsets windowInsets) {
        InsetsListener insetsListener = ((SheetHost) this.target).edgeToEdgeCallback;
        // The old listener is removed from the behavior's list first, so the list does not keep a
        // stale listener built from earlier insets.
        if (insetsListener != null) {
            ((SheetHost) this.target).behavior.W.remove(insetsListener);
        }
        ((SheetHost) this.target).edgeToEdgeCallback = new InsetsListener(((SheetHost) this.target).sheetView, windowInsets);
        ((SheetHost) this.target).edgeToEdgeCallback.setWindow(((SheetHost) this.target).getWindow());
        SheetHost sheetHost = (SheetHost) this.target;
        BottomSheetBehavior bottomSheetBehavior = sheetHost.behavior;
        InsetsListener insetsListener2 = sheetHost.edgeToEdgeCallback;
        ArrayList arrayList = bottomSheetBehavior.W;
        // The contains check keeps the listener from being added twice if it is already in the
        // list.
        if (!arrayList.contains(insetsListener2)) {
            arrayList.add(insetsListener2);
        }
        // The insets are returned unchanged; this method only rebuilds the listener.
        return windowInsets;
    }

    @Override
    public final void onAppOpen(Bundle bundle) {
        ((AnalyticsEventBridge) (AnalyticsHolder) this.target).logEvent("clx", "_ae", bundle);
    }

    public final JSONObject readCachedSettings() {
        // Level 3 is Log.DEBUG and level 2 is Log.VERBOSE, so each message is written only when
        // that level is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        JSONObject settings = null;
        FileInputStream fileInputStream = null;
        try {
            File file = (File) this.target;
            // A missing file returns null without an error log; the finally block still runs with
            // a null stream.
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            fileInputStream = new FileInputStream(file);
            settings = new JSONObject(StreamUtils.readStream(fileInputStream));
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            // Runs on every path, including the early return, so an opened stream is always passed
            // to close.
            StreamUtils.close(fileInputStream, "Error while closing settings cache file.");
        }
        return settings;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                // Only kind 1 appends the fragment held in target.
                return super.toString() + "{fragment=" + ((AdapterHolder) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final void onSelectionChanged(int[] ids, int index) {
    }

    @Override
    public final void onSessionsChanged(QueueItem[] queueItems) {
    }

    @Override
    public final void onRemoved(int[] ids) {
    }

    public ClientCallbacks(MirrorMainEntryPoint mirrorMainEntryPoint) {
        // Kind 20 is fixed here, and a null entry point is rejected before it is stored.
        this.kind = 20;
        Preconditions.checkNotNull(mirrorMainEntryPoint);
        this.target = mirrorMainEntryPoint;
    }

    @Override
    public final void registerCallbacks() {
        switch (this.kind) {
            // Kind 13 registers nothing; every other kind enqueues a new W2_2 request on the
            // NetworkState target.
            case 13:
                break;
            default: {
                BackoffPolicy backoffPolicy = new BackoffPolicy(3, 0);
                W2_2 request = new W2_2(backoffPolicy);
                NetworkState.enqueue((NetworkState) this.target, request);
                break;
            }
        }
    }

    public ClientCallbacks(CacheRequest cacheRequest) {
        this.kind = 28;
        // Kind 28 is fixed here, and target becomes the settings file inside the cache directory
        // that readCachedSettings reads.
        this.target = new File((File) cacheRequest.directory, "com.crashlytics.settings.json");
    }

    public ClientCallbacks(NetworkState networkState) {
        // Kind 16 takes the default branch of registerCallbacks, which enqueues on this network
        // state.
        this.kind = 16;
        this.target = networkState;
    }
}
