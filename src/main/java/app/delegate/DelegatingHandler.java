/*
 * Wraps one delegate object per instance and uses the `kind` set by its constructor to choose the
 * role that instance plays. The roles include image-header stream reading, Glide loader creation,
 * Cast session and analytics callbacks, Cast TV message sending, Crashlytics breadcrumbs, crypto
 * provider lookup, app set ID result mapping, ads signal initialization callbacks and latch-based
 * completion signalling. Nearly every method casts `delegate` to the type it needs and forwards to
 * it. An instance must therefore only receive the calls that match the object it was built with;
 * any other call fails with a ClassCastException. A few methods, such as
 * registerAnalyticsReceiver, replace `delegate`, which changes what later calls act on.
 */
package app.delegate;

import accessibility.ViewCommand;

import adsconfig.AdsConfig;
import adsruntime.AdsRuntime;
import adsutil.AdsLog;
import adsutil.Digests;
import adsutil.JsonBodyWriter;
import adsutil.JsonDefaults;

import analyticsevents.AnalyticsEventReceiver;

import apicall.AnyClient;
import apicall.BaseClient;
import apicall.RemoteCall;
import app.core.SideSheetController;
import apiclient.ConnectionCallbacks;
import apiclient.ConnectionListener;
import apierrors.ApiException;

import app.measurement.service.CharState;
import app.measurement.service.CharStates;
import app.measurement.service.Logger2;
import app.measurement.service.MeasurementService;
import app.measurement.service.ServiceConnectionState;
import app.measurement.service.UploadListener;

import appset.AppSetIdClient;
import breadcrumbs.BreadcrumbSource;
import callbacks.ValueReceiver;

import castframework.CastSession;
import castframework.CastSessionHandle;
import castframework.ServiceConfig;
import castframework.ServiceSession;
import castframework.SessionManagerListener;

import castinternal.CastApiClient;
import castinternal.CastClient;
import castinternal.DeviceControllerProxy;
import castinternal.DictionaryRequest;
import castinternal.Logger;

import castmedia.CastFeatures;
import castmedia.LoadRequestData;
import castmedia.ParcelPayload;
import castmedia.PayloadRequest;

import checks.Preconditions;

import crashlytics.BreadcrumbHandler;
import crashlytics.BreadcrumbWriteTask;
import crashlytics.CrashlyticsCore;
import crashlytics.ReportManager;

import crypto.CryptoProvider;
import crypto.ProviderLookup;
import crypto.ProviderSupplier;

import destinations.Destinations;
import encoding.Encoding;
import features.FeatureDescriptor;

import imageheader.ByteReader;
import imageheader.EndOfFileException;

import lifecycle.ErrorSink;
import lifecycle.Releasable;

import app.egl.EglCore;
import settings.AppSettings;

import signals.SignalGenerator;
import signals.WebViewHandle;

import snapshots.StateSnapshot;

import tasks.Continuation;
import tasks.OnCanceledListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.SuccessContinuation;
import tasks.Task;
import tasks.TaskCompletionSource;

import textutil.EmailBodyBuilder;
import transport.TransportHub;
import viewcompat.ViewRegistry;

import wrappers.ReleasingWrapper;
import wrappers.ResultSink;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.tv.internal.CastTvDynamiteModuleImpl;
import com.google.android.gms.cast.tv.internal.CastTvHostService;
import com.google.android.gms.internal.ads.C5_2;
import com.google.android.gms.internal.ads.LC;
import com.google.android.gms.internal.ads.T7_2;
import com.google.android.gms.internal.ads.Vw;
import com.google.android.gms.internal.cast.A0_2;
import com.google.android.gms.internal.cast.X_2;
import com.google.android.gms.internal.cast.Y_2;
import com.google.android.gms.internal.cast.Z_2;
import com.google.android.gms.internal.cast.a0_2;
import com.google.android.gms.internal.cast.d2_2;
import com.google.android.gms.internal.cast.k0_2;
import com.google.android.gms.internal.cast.o0_2;
import com.google.android.gms.internal.cast_tv.K0_2;
import com.google.android.gms.internal.cast_tv.N_2;
import com.google.android.gms.internal.cast_tv.P_2;
import com.google.android.gms.internal.cast_tv.v0_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class DelegatingHandler implements ModelLoaderFactory, UriFetcherFactory, ByteReader, JsonBodyWriter, LC,
        OnSuccessListener, com.google.android.gms.internal.cast_tv.p_2, com.google.android.gms.cast.tv.internal.a_2,
        ConnectionListener, RemoteCall, Continuation, SessionManagerListener, ValueReceiver, UploadListener,
        ViewCommand, ProviderSupplier, BreadcrumbSource, AnalyticsEventReceiver, SuccessContinuation,
        OnFailureListener, OnCanceledListener, ErrorSink, Releasable {
    // Selects which wrapped role this instance plays in the multi-role methods.
    public int kind;
    /**
     * The wrapped object that every role method casts and forwards to; its runtime type must match
     * the methods that will be invoked on this instance.
     */
    public Object delegate;

    /**
     * Kind 24 role: findOpenSslProvider later hands each candidate security provider to this
     * crypto provider.
     */
    public DelegatingHandler(CryptoProvider cryptoProvider) {
        this.kind = 24;
        this.delegate = cryptoProvider;
    }

    /**
     * Kind 8 role built from JSON; the declared JSONException lets parsing failures from
     * LoadRequestData reach the caller.
     */
    public DelegatingHandler(JSONObject jSONObject) throws JSONException {
        this.kind = 8;
        this.delegate = new LoadRequestData(jSONObject);
    }

    /**
     * Kind 8 role that wraps the media in a load request with fixed default arguments, ready for
     * validateMediaInfo.
     */
    public DelegatingHandler(MediaInfo mediaInfo) {
        this.kind = 8;
        this.delegate = new LoadRequestData(mediaInfo, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0d, null, null);
    }

    /**
     * Kind 27 role with a latch of count one, so a single call to onFailure, markComplete or the
     * default branch of onSuccess releases every thread waiting on it.
     */
    public DelegatingHandler() {
        this.kind = 27;
        this.delegate = new CountDownLatch(1);
    }

    /**
     * Only kind 27 gets a latch here; kind 25 skips both assignments and leaves `delegate` at its
     * field default, while every other kind sets it to null explicitly.
     */
    public DelegatingHandler(int i) {
        this.kind = i;
        if (i != 25) {
            if (i != 27) {
                this.delegate = null;
                return;
            }
            this.delegate = new CountDownLatch(1);
        }
    }

    /**
     * Kind 20 role used by isSetupComplete.
     */
    public DelegatingHandler(ServiceConnectionState serviceConnectionState) {
        this.kind = 20;
        this.delegate = serviceConnectionState;
    }

    /**
     * Kind 12 role holding the host service object.
     */
    public DelegatingHandler(CastTvHostService castTvHostService) {
        this.kind = 12;
        this.delegate = castTvHostService;
    }

    /**
     * General form for roles whose kind and delegate are supplied by the caller, such as the Cast
     * session tracker, streams, byte arrays or latches.
     */
    public DelegatingHandler(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * Maps a one-character string to its character state and wraps it as kind 19. Null, empty or
     * longer input falls back to UNINITIALIZED; for example "ab" gives UNINITIALIZED while "a" is
     * looked up through CharStates.
     */
    public static DelegatingHandler fromCharacter(String str) {
        CharState state;
        if (!TextUtils.isEmpty(str) && str.length() <= 1) {
            state = CharStates.fromChar(str.charAt(0));
        } else {
            state = CharState.UNINITIALIZED;
        }
        return new DelegatingHandler(19, state);
    }

    /**
     * Produces {"name": str, "parameters": {...}} with each bundle value copied under its own key.
     * For example "purchase" with a bundle holding value=3 becomes
     * {"name":"purchase","parameters":{"value":3}}. A value JSONObject refuses, such as a NaN
     * double, raises JSONException to the caller.
     */
    public static String buildEventJson(String str, Bundle bundle) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        for (String str2 : bundle.keySet()) {
            jSONObject2.put(str2, bundle.get(str2));
        }
        jSONObject.put("name", str);
        jSONObject.put("parameters", jSONObject2);
        return jSONObject.toString();
    }

    /**
     * Kind 0 builds a resource-backed loader from the wrapped Resources and a
     * Uri-to-ParcelFileDescriptor loader taken from the factory; any other kind returns a
     * UriLoader around this handler itself.
     */
    @Override
    public final ModelLoader createAdapter(LanguageEntryPoint factory) {
        switch (this.kind) {
            case 0:
                return new ResourceLoader((Resources) this.delegate, factory.build(Uri.class, ParcelFileDescriptor.class));
            default:
                return new UriLoader(this);
        }
    }

    /**
     * Counts the latch down on failure as well, so a waiter is released whether the task succeeds
     * or fails.
     */
    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.delegate).countDown();
    }

    /**
     * Turns an analytics event into a Crashlytics breadcrumb. Until registerAnalyticsReceiver has
     * stored a handler, `delegate` is null and events are silently dropped.
     */
    @Override
    public final void logAnalyticsEvent(String str, Bundle bundle) {
        BreadcrumbHandler handler = (BreadcrumbHandler) this.delegate;
        if (handler != null) {
            try {
                // The "$A$:" prefix sets analytics-sourced breadcrumbs apart from other breadcrumb
                // text.
                String event = "$A$:" + buildEventJson(str, bundle);
                CrashlyticsCore core = handler.core;
                // The breadcrumb is stamped with milliseconds since the core's start time rather
                // than wall-clock time, and the write runs on the core's common worker instead of
                // the caller's thread.
                long elapsed = System.currentTimeMillis() - core.startTime;
                core.workers.common.submit(new BreadcrumbWriteTask(core, elapsed, event, 0));
            } catch (JSONException e) {
                // A serialization failure loses only this one event; it is logged and never
                // rethrown.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public final void release() {
        // Releasing is forwarded only when the wrapper still holds an inner object, so a wrapper
        // with no inner object is a no-op.
        if (((ReleasingWrapper) this.delegate).inner != null) {
            ((ReleasingWrapper) this.delegate).inner.release();
        }
    }

    /**
     * Checks the wrapped load request in a fixed order and returns the same object if every check
     * passes. Media must be non-null. startTime may be NaN but not negative. playbackDuration must
     * not be NaN. preloadTime must be neither NaN nor negative. For example startTime -1.0 fails
     * at the second check, before the duration is examined.
     */
    public final LoadRequestData validateMediaInfo() {
        LoadRequestData request = (LoadRequestData) this.delegate;
        if (request.media != null) {
            if (!Double.isNaN(request.startTime) && ((LoadRequestData) this.delegate).startTime < 0.0d) {
                throw new IllegalArgumentException("startTime cannot be negative or NaN.");
            }
            if (!Double.isNaN(((LoadRequestData) this.delegate).playbackDuration)) {
                if (Double.isNaN(((LoadRequestData) this.delegate).preloadTime) || ((LoadRequestData) this.delegate).preloadTime < 0.0d) {
                    throw new IllegalArgumentException("preloadTime cannot be negative or Nan.");
                }
                return (LoadRequestData) this.delegate;
            }
            throw new IllegalArgumentException("playbackDuration cannot be NaN.");
        }
        throw new IllegalArgumentException("media cannot be null.");
    }

    /**
     * Session-starting callback. It records the session on the tracker and warns if an analytics
     * session already exists. It then calls d() and sends an event built from the tracker's g
     * field under code 221.
     */
    @Override
    public final void startSession(CastSessionHandle handle) {
        CastSession session = (CastSession) handle;
        Logger logger = X_2.j;
        logger.debug("onSessionStarting");
        ((X_2) this.delegate).h = session;
        if (((X_2) this.delegate).g != null) {
            String message = logger.format("Start a session while there's already an active session. Create a new one.");
            Log.w(logger.tag, message);
        }
        ((X_2) this.delegate).d();
        X_2 tracker = (X_2) this.delegate;
        Z_2 eventFactory = tracker.c;
        Y_2 analyticsSession = tracker.g;
        o0_2 eventBuilder = eventFactory.b(analyticsSession);
        // Only when g's j field equals 1 is the event's nested state rebuilt with value 17 before
        // sending; otherwise the event goes out unchanged.
        if (analyticsSession.j == 1) {
            d2_2 stateBuilder = k0_2.m(eventBuilder.h());
            stateBuilder.g();
            k0_2.r((k0_2) stateBuilder.d, 17);
            eventBuilder.i((k0_2) stateBuilder.e());
        }
        com.google.android.gms.internal.cast.p0_2 event = (com.google.android.gms.internal.cast.p0_2) eventBuilder.e();
        ((X_2) this.delegate).a.a(event, 221);
    }

    /**
     * Only records the session on the tracker; no event is sent.
     */
    @Override
    public final void setSession(CastSessionHandle handle) {
        ((X_2) this.delegate).h = (CastSession) handle;
    }

    /**
     * Builds a message of type 2 carrying a string and a flag, serializes it into a P_2 and hands
     * it to the wrapped sender. sendStringEvent (type 3, string only) and sendStringLongEvent
     * (type 5, string plus long) follow the same build-serialize-forward steps.
     */
    public final void sendStringAndFlag(String str, boolean z) {
        K0_2 builder = N_2.n();
        builder.g();
        N_2.r((N_2) builder.d, 2);
        builder.g();
        N_2.o((N_2) builder.d, str);
        builder.g();
        N_2.p((N_2) builder.d, z);
        v0_2 message = (N_2) builder.e();
        P_2 event = new P_2(message.b());
        ((com.google.android.gms.internal.cast_tv.p_2) this.delegate).r(event);
    }

    /**
     * Returns true only when the connection state has an empty identifier and its logger is
     * loggable at level 3; a non-empty identifier always gives false.
     */
    public final boolean isSetupComplete() {
        if (TextUtils.isEmpty(((ServiceConnectionState) this.delegate).identifier)) {
            Logger2 logger2 = ((ServiceConnectionState) this.delegate).logger;
            // The initialization check runs on the logger before isLoggable is consulted.
            ServiceConnectionState.checkInitialized(logger2);
            if (logger2.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    public final void sendStringEvent(String str) {
        K0_2 builder = N_2.n();
        builder.g();
        N_2.r((N_2) builder.d, 3);
        builder.g();
        N_2.o((N_2) builder.d, str);
        v0_2 message = (N_2) builder.e();
        P_2 event = new P_2(message.b());
        ((com.google.android.gms.internal.cast_tv.p_2) this.delegate).r(event);
    }

    /**
     * Type 5 variant: the long value is written alongside the string before serialization.
     */
    public final void sendStringLongEvent(String str, long j) {
        K0_2 builder = N_2.n();
        builder.g();
        N_2.r((N_2) builder.d, 5);
        builder.g();
        N_2.o((N_2) builder.d, str);
        builder.g();
        N_2.q((N_2) builder.d, j);
        v0_2 message = (N_2) builder.e();
        P_2 event = new P_2(message.b());
        ((com.google.android.gms.internal.cast_tv.p_2) this.delegate).r(event);
    }

    /**
     * Replaces `delegate` with the breadcrumb handler, which is what enables logAnalyticsEvent to
     * write breadcrumbs from then on.
     */
    @Override
    public final void registerAnalyticsReceiver(BreadcrumbHandler handler) {
        this.delegate = handler;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * The atomic set publishes the snapshot to readers on other threads without extra locking.
     */
    @Override
    public final void setListener(StateSnapshot snapshot) {
        ((AtomicReference) this.delegate).set(snapshot);
    }

    /**
     * Session-started callback. It records the session, calls c(), stamps the session id into g's
     * f field and sends the event under code 222. It then calls X_2.b and e() on the tracker.
     */
    @Override
    public final void startAnalyticsSession(CastSessionHandle handle, String str) {
        CastSession session = (CastSession) handle;
        X_2.j.debug("onSessionStarted with sessionId = %s", str);
        ((X_2) this.delegate).h = session;
        ((X_2) this.delegate).c();
        X_2 tracker = (X_2) this.delegate;
        Y_2 analyticsSession = tracker.g;
        // The session id must be set before the event is built, because the event is built from
        // this same object.
        analyticsSession.f = str;
        com.google.android.gms.internal.cast.p0_2 event = (com.google.android.gms.internal.cast.p0_2) tracker.c.b(analyticsSession).e();
        ((X_2) this.delegate).a.a(event, 222);
        X_2.b((X_2) this.delegate);
        ((X_2) this.delegate).e();
    }

    /**
     * Error, end and failure callbacks all record the session and pass the code unchanged to
     * X_2.a; only the interface method differs.
     */
    @Override
    public final void handleSessionError(CastSessionHandle handle, int i) {
        ((X_2) this.delegate).h = (CastSession) handle;
        X_2.a((X_2) this.delegate, i);
    }

    /**
     * Forwards the exception to the result sink as a failure.
     */
    @Override
    public final void setException(Exception exc) {
        ((ResultSink) this.delegate).fail(exc);
    }

    /**
     * Accessibility dismiss action. When the behavior allows it, the view is shifted one full
     * width sideways and made transparent, and the method reports the action as handled. Direction
     * 0 moves left only in right-to-left layout, direction 1 moves left only in left-to-right
     * layout, and any other direction moves right. For example direction 1 in left-to-right layout
     * shifts the view by minus its width.
     */
    @Override
    public final boolean performSwipeDismiss(View view) {
        if (((SwipeDismissBehavior) this.delegate).canSwipeDismissView(view)) {
            int i = 0;
            WeakHashMap weakHashMap = ViewRegistry.viewMap;
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
            boolean z = view.getLayoutDirection() == 1;
            int i2 = com.google.android.material.behavior.SwipeDismissAccess.swipeDirection((SwipeDismissBehavior) this.delegate);
            if (i2 == 0) {
                if (z) {
                    i = 1;
                }
            } else if (i2 == 1 && !z) {
                i = 1;
            }
            view.offsetLeftAndRight(i != 0 ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            ((SwipeDismissBehavior) this.delegate).getClass();
            return true;
        }
        // A view the behavior cannot dismiss is left untouched, and false tells the caller the
        // action was not performed.
        return false;
    }

    /**
     * Session-resuming callback. It picks an analytics session in three tiers: the one already on
     * the tracker if g(str) accepts it, else one restored from shared preferences, else a new one.
     * It then sends a resume event built from that session under code 226.
     */
    @Override
    public final void resumeSession(CastSessionHandle handle, String str) {
        CastSession session = (CastSession) handle;
        Logger logger = X_2.j;
        logger.debug("onSessionResuming with sessionId = %s", str);
        ((X_2) this.delegate).h = session;
        SharedPreferences sharedPreferences = ((X_2) this.delegate).f;
        if (((X_2) this.delegate).g(str)) {
            logger.debug("Use the existing ApplicationAnalyticsSession if it is available and valid.");
            Preconditions.checkNotNull(((X_2) this.delegate).g);
        } else {
            com.google.android.gms.internal.cast.c_2 castConfig = ((X_2) this.delegate).b;
            Y_2 castSessionKey;
            // Without shared preferences nothing can be restored, so the restored candidate is
            // null and the fresh-session branch below is taken.
            if (sharedPreferences == null) {
                Logger sessionLogger = Y_2.k;
                castSessionKey = null;
            } else {
                // Restore the saved session; any missing required key discards it.
                castSessionKey = new Y_2(castConfig);
                // The five contains checks are nested in order: application_id,
                // receiver_metrics_id, analytics_session_id, event_sequence_number,
                // receiver_session_id. The first missing key nulls the candidate. The remaining
                // keys are read with defaults and never cause a discard.
                castSessionKey.i = sharedPreferences.getBoolean("is_output_switcher_enabled", false);
                if (sharedPreferences.contains("application_id")) {
                    castSessionKey.b = sharedPreferences.getString("application_id", "");
                    if (sharedPreferences.contains("receiver_metrics_id")) {
                        castSessionKey.c = sharedPreferences.getString("receiver_metrics_id", "");
                        if (sharedPreferences.contains("analytics_session_id")) {
                            castSessionKey.d = sharedPreferences.getLong("analytics_session_id", 0L);
                            if (sharedPreferences.contains("event_sequence_number")) {
                                castSessionKey.e = sharedPreferences.getInt("event_sequence_number", 0);
                                if (sharedPreferences.contains("receiver_session_id")) {
                                    castSessionKey.f = sharedPreferences.getString("receiver_session_id", "");
                                    castSessionKey.g = sharedPreferences.getInt("device_capabilities", 0);
                                    castSessionKey.h = sharedPreferences.getString("device_model_name", "");
                                    castSessionKey.j = sharedPreferences.getInt("analytics_session_start_type", 0);
                                } else {
                                    castSessionKey = null;
                                }
                            } else {
                                castSessionKey = null;
                            }
                        } else {
                            castSessionKey = null;
                        }
                    } else {
                        castSessionKey = null;
                    }
                } else {
                    castSessionKey = null;
                }
            }
            ((X_2) this.delegate).g = castSessionKey;
            // The restored candidate is accepted only if g(str) validates it against this session
            // id, exactly like the existing-session check above.
            if (((X_2) this.delegate).g(str)) {
                logger.debug("Use the restored ApplicationAnalyticsSession if it is valid.");
                Preconditions.checkNotNull(((X_2) this.delegate).g);
                // The static counter l is moved to one past the restored session's d value so
                // later sessions continue after it.
                Y_2.l = ((X_2) this.delegate).g.d + 1L;
            } else {
                logger.debug("The restored ApplicationAnalyticsSession is not valid, create a new one.");
                Y_2 castSessionKey2 = new Y_2(castConfig);
                // For a fresh session the static counter is simply incremented.
                Y_2.l += 1L;
                ((X_2) this.delegate).g = castSessionKey2;
                CastSession castSession = ((X_2) this.delegate).h;
                // The output-switcher flag is true only when the current cast session exists and
                // its options enable it.
                castSessionKey2.i = castSession != null && castSession.options.outputSwitcherEnabled;
                ServiceSession serviceSession = ServiceSession.getSharedInstance();
                Preconditions.checkNotNull(serviceSession);
                Preconditions.checkMainThread("Must be called from the main thread.");
                // The application id comes from the shared service session, which must exist; the
                // precondition rejects a null instance.
                castSessionKey2.b = serviceSession.options.applicationId;
                Y_2 castSessionKey3 = ((X_2) this.delegate).g;
                Preconditions.checkNotNull(castSessionKey3);
                castSessionKey3.f = str;
            }
        }
        // Each branch above leaves g non-null when it completes normally, and the event builder
        // below relies on that.
        Preconditions.checkNotNull(((X_2) this.delegate).g);
        X_2 tracker = (X_2) this.delegate;
        o0_2 eventBuilder = tracker.c.b(tracker.g);
        d2_2 stateBuilder = k0_2.m(eventBuilder.h());
        stateBuilder.g();
        // The nested state is set to 10 and the resumed flag to true before the event is finalized
        // and sent.
        k0_2.r((k0_2) stateBuilder.d, 10);
        eventBuilder.i((k0_2) stateBuilder.e());
        d2_2 resumeBuilder = k0_2.m(eventBuilder.h());
        resumeBuilder.g();
        k0_2.p((k0_2) resumeBuilder.d, true);
        eventBuilder.g();
        com.google.android.gms.internal.cast.p0_2.p((com.google.android.gms.internal.cast.p0_2) eventBuilder.d, (k0_2) resumeBuilder.e());
        com.google.android.gms.internal.cast.p0_2 event = (com.google.android.gms.internal.cast.p0_2) eventBuilder.e();
        ((X_2) this.delegate).a.a(event, 226);
    }

    /**
     * Looks up three named security providers in a fixed order and skips any that are not
     * installed. The first provider the wrapped crypto provider accepts is returned. For example,
     * if only AndroidOpenSSL and Conscrypt are present and AndroidOpenSSL throws, Conscrypt's
     * result is returned. If all fail, the first exception becomes the cause; if none is
     * installed, the cause is null.
     */
    @Override
    public final Object findOpenSslProvider() throws GeneralSecurityException {
        String[] names = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ProviderLookup lookup = ProviderLookup.instance;
        ArrayList<Provider> providers = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Provider provider = Security.getProvider(names[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception exc = null;
        for (Provider provider : providers) {
            try {
                return ((CryptoProvider) this.delegate).createWith(provider);
            } catch (Exception e) {
                if (exc == null) {
                    exc = e;
                }
            }
        }
        throw new GeneralSecurityException("No good Provider found.", exc);
    }

    /**
     * Webview-initialized callback. When the flag read from T7_2.Z8 is on, it reports an "sgs"
     * event with the current retry count and sets the initialized flag, which stops the retries in
     * o().
     */
    @Override
    public final void i(Object obj) {
        WebViewHandle webViewHandle = (WebViewHandle) obj;
        AdsLog.debug("Initialized webview successfully for SDKCore.");
        if (((Boolean) AdsConfig.instance.flags.get(T7_2.Z8)).booleanValue()) {
            Preconditions.reportEvent(((SignalGenerator) this.delegate).eventSink, "sgs", new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(((SignalGenerator) this.delegate).retryCount.get())));
            ((SignalGenerator) this.delegate).initialized.set(true);
        }
    }

    /**
     * Skips up to j bytes and returns how many were actually skipped; a negative request skips
     * nothing. When skip reports no progress, a single read tells end of stream apart from a
     * stalled skip and counts as one byte. For example, asking for 10 bytes when 4 remain returns
     * 4.
     */
    @Override
    public final long skipBytes(long j) throws IOException {
        if (j < 0) {
            return 0L;
        }
        long j2 = j;
        while (j2 > 0) {
            long skip = ((InputStream) this.delegate).skip(j2);
            if (skip <= 0) {
                if (((InputStream) this.delegate).read() == -1) {
                    break;
                }
                skip = 1;
            }
            j2 -= skip;
        }
        return j - j2;
    }

    /**
     * Two reads combine into a value from 0 to 65535; for example bytes 0x12 then 0x34 give 0x1234
     * (4660). End of stream at either byte throws.
     */
    @Override
    public final int readUnsignedShort() throws IOException {
        // Big-endian: high byte first.
        return (readByteOrThrow() << 8) | readByteOrThrow();
    }

    /**
     * Writes a "params" object describing the wrapped byte body. Bodies under 10000 bytes are
     * inlined as Base64 under "body". Larger ones are replaced by the MD5 digest of that Base64
     * text under "bodydigest", which is left out if the digest is null. "bodylength" always
     * carries the raw byte count; a 12000-byte body gives a digest and bodylength 12000.
     */
    @Override
    public final void writeBodyJson(JsonWriter jsonWriter) throws IOException {
        Object defaults = JsonDefaults.instance;
        jsonWriter.name("params").beginObject();
        byte[] bArr = (byte[]) this.delegate;
        int length = bArr.length;
        // Flag 0 is Base64.DEFAULT, which includes line breaks in the encoded text.
        String encodeToString = Base64.encodeToString(bArr, 0);
        if (length < 10000) {
            jsonWriter.name("body").value(encodeToString);
        } else {
            String digest = Digests.hash(encodeToString, "MD5");
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    /**
     * Settings-loaded continuation. With null settings cached reports are not sent and only a
     * warning is logged. Otherwise the report manager is prepared, its sender is called with the
     * current settings value and its completion is resolved. Either path returns Vw.D(null).
     */
    @Override
    public final Task handleAppSettings(Object obj) {
        if (((AppSettings) obj) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
        } else {
            ReportManager.prepare((ReportManager) ((com.google.android.gms.internal.measurement.x_2) this.delegate).e);
            ReportManager reportManager = (ReportManager) ((com.google.android.gms.internal.measurement.x_2) this.delegate).e;
            reportManager.sender.send(null, reportManager.settings.value);
            ((ReportManager) ((com.google.android.gms.internal.measurement.x_2) this.delegate).e).completion.trySetResult(null);
        }
        return Vw.D(null);
    }

    /**
     * Each call creates a new fetcher over the wrapped ContentResolver for the given uri.
     */
    @Override
    public final com.bumptech.glide.load.data.e_2 createContentFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.delegate, uri, 0);
    }

    /**
     * Webview-initialization failure callback. It reports the error and sends an "sgf" event
     * carrying the throwable's message. It retries only while the T7_2.Z8 flag is on,
     * initialization has not succeeded, and the retry count is below the integer configured under
     * T7_2.a9.
     */
    @Override
    public final void o(Throwable th) {
        AdsRuntime.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        Preconditions.reportEvent(((SignalGenerator) this.delegate).eventSink, "sgf", new Pair("sgf_reason", th.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(((SignalGenerator) this.delegate).retryCount.get())));
        AdsLog.error("Failed to initialize webview for loading SDKCore. ", th);
        // Because of short-circuit evaluation the counter is incremented only when the first two
        // conditions hold. With a limit of 3, retries happen at counts 0, 1 and 2, and the fourth
        // failure stops.
        if (((Boolean) AdsConfig.instance.flags.get(T7_2.Z8)).booleanValue() && !((SignalGenerator) this.delegate).initialized.get() && ((SignalGenerator) this.delegate).retryCount.getAndIncrement() < ((Integer) AdsConfig.instance.flags.get(T7_2.a9)).intValue()) {
            ((SignalGenerator) this.delegate).retryInitialization();
        }
    }

    /**
     * Connection callbacks pass straight through to the wrapped listener.
     */
    @Override
    public final void onConnected(Bundle bundle) {
        ((ConnectionCallbacks) this.delegate).onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int i) {
        ((ConnectionCallbacks) this.delegate).onConnectionSuspended(i);
    }

    /**
     * Kind 10 sets up Cast client analytics from the received flags bundle; every other kind
     * simply releases the latch.
     */
    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 10: {
                ServiceSession serviceSession = (ServiceSession) this.delegate;
                Bundle bundle = (Bundle) obj;
                Logger logger = ServiceSession.logger;
                // Nothing is configured unless the static switch L_2.j is on.
                if (!com.google.android.gms.internal.cast.L_2.j) {
                    return;
                }
                Context context = serviceSession.context;
                CastApiClient apiClient = serviceSession.apiClient;
                ServiceConfig serviceConfig = serviceSession.serviceConfig;
                com.google.android.gms.internal.cast.s_2 routerState = serviceSession.routerState;
                com.google.android.gms.internal.cast.c_2 castConfig = serviceSession.castConfig;
                com.google.android.gms.internal.cast.L_2 analytics = new com.google.android.gms.internal.cast.L_2(context, apiClient, serviceConfig, routerState, castConfig);
                int mode;
                // An explicit mode integer takes precedence; otherwise the older boolean flag maps
                // to mode 1, and the absence of both gives mode 0.
                if (bundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE")) {
                    mode = bundle.getInt("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE", 0);
                } else if (bundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED") && bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED", false)) {
                    mode = 1;
                } else {
                    mode = 0;
                }
                boolean z = bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED", false);
                // With session analytics off and feature-usage analytics off there is nothing to
                // set up, so the transport and preferences are never created.
                if (mode == 0 && !z) {
                    return;
                }
                String packageName = context.getPackageName();
                Locale locale = Locale.ROOT;
                String prefsName = EmailBodyBuilder.concat(packageName, ".client_cast_analytics_data");
                // Any nonzero upload-mode value selects 2; zero or a missing key selects 1.
                analytics.h = bundle.getLong("com.google.android.gms.cast.FLAG_FIRELOG_UPLOAD_MODE") != 0 ? 2 : 1;
                TransportHub.initialize(context);
                analytics.g = TransportHub.getInstance().newFactory(Destinations.standard).getTransport("CAST_SENDER_SDK", new Encoding("proto"), com.google.android.gms.internal.cast.v_2.a);
                // The bucket size is overridden only when the bundle carries it, so the analytics
                // object's own default stays otherwise.
                if (bundle.containsKey("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE")) {
                    analytics.e = bundle.getLong("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE");
                }
                // Preferences are per package, named with the package name plus
                // ".client_cast_analytics_data", and are shared by the dictionary callback and the
                // feature-usage tracker.
                SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(prefsName, 0);
                // In session-analytics mode the two status-code dictionaries are requested from
                // the service, and EglCore receives the reply together with the package, mode and
                // preferences.
                if (mode != 0) {
                    String[] strArr = {"com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_ERROR", "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_CHANGE_REASON"};
                    SideSheetController callBuilder = SideSheetController.builder();
                    callBuilder.call = new DictionaryRequest(apiClient, strArr, 0);
                    callBuilder.features = new FeatureDescriptor[]{CastFeatures.clientAnalytics};
                    callBuilder.autoResolve = false;
                    callBuilder.methodKey = 8426;
                    apiClient.doCall(0, callBuilder.build()).addOnSuccessListener(new EglCore(analytics, packageName, mode, sharedPreferences));
                }
                if (z) {
                    Preconditions.checkNotNull(sharedPreferences);
                    Logger usageLogger = A0_2.i;
                    A0_2 tracker;
                    // The tracker is a process-wide singleton created under the class lock, so the
                    // preferences and analytics object from the first call are kept and later
                    // calls reuse that instance.
                    synchronized (A0_2.class) {
                        if (A0_2.k == null) {
                            A0_2.k = new A0_2(sharedPreferences, analytics, packageName);
                        }
                        tracker = A0_2.k;
                    }
                    HashSet detected = tracker.f;
                    SharedPreferences store = tracker.b_3;
                    String string = store.getString("feature_usage_sdk_version", null);
                    String string2 = store.getString("feature_usage_package_name", null);
                    // The in-memory detected and reported sets and the last report time are
                    // cleared before persisted state is reloaded, so repeated calls do not
                    // accumulate entries.
                    detected.clear();
                    HashSet reported = tracker.g;
                    reported.clear();
                    tracker.h = 0L;
                    String sdkVersion = A0_2.j;
                    // Saved timestamps are trusted only if they were written by the same SDK
                    // version and package; any mismatch wipes them.
                    if (sdkVersion.equals(string) && tracker.c.equals(string2)) {
                        tracker.h = store.getLong("feature_usage_last_report_time", 0L);
                        long currentTimeMillis = System.currentTimeMillis();
                        HashSet expired = new HashSet();
                        for (String key : store.getAll().keySet()) {
                            if (key.startsWith("feature_usage_timestamp_")) {
                                long timestamp = store.getLong(key, 0L);
                                // Entries older than 14 days are dropped.
                                if (timestamp != 0 && currentTimeMillis - timestamp > 1209600000) {
                                    expired.add(key);
                                    continue;
                                }
                                a0_2 feature;
                                // Both prefixes are 41 characters long, so substring(41) leaves
                                // just the feature name; names A0_2.b does not recognise are
                                // skipped.
                                if (key.startsWith("feature_usage_timestamp_reported_feature_")) {
                                    feature = A0_2.b(key.substring(41));
                                    if (feature == null) {
                                        continue;
                                    }
                                    // Reported features also fall through to the detected set, so
                                    // every reported feature is counted as detected too.
                                    reported.add(feature);
                                } else {
                                    if (!key.startsWith("feature_usage_timestamp_detected_feature_")) {
                                        continue;
                                    }
                                    feature = A0_2.b(key.substring(41));
                                    if (feature == null) {
                                        continue;
                                    }
                                }
                                detected.add(feature);
                            }
                        }
                        // Expired keys are removed from storage before the tracker's runnable is
                        // posted.
                        tracker.c(expired);
                        Preconditions.checkNotNull(tracker.e);
                        Preconditions.checkNotNull(tracker.d);
                        tracker.e.post(tracker.d);
                    } else {
                        HashSet stale = new HashSet();
                        for (String key : store.getAll().keySet()) {
                            if (key.startsWith("feature_usage_timestamp_")) {
                                stale.add(key);
                            }
                        }
                        // On a version or package change every timestamp key and the last report
                        // time are removed, and the current version and package are saved for the
                        // next comparison.
                        stale.add("feature_usage_last_report_time");
                        tracker.c(stale);
                        store.edit().putString("feature_usage_sdk_version", sdkVersion).putString("feature_usage_package_name", tracker.c).apply();
                    }
                    // Whichever branch ran, the CAST_CONTEXT feature is recorded as used.
                    A0_2.a(a0_2.CAST_CONTEXT);
                }
                return;
            }
            default:
                ((CountDownLatch) this.delegate).countDown();
                return;
        }
    }

    /**
     * Session-suspended callback. It records the session, calls c(), and sends an event built from
     * g and the reason under code 225. It then calls X_2.b and removes the d runnable from e so it
     * no longer fires.
     */
    @Override
    public final void endSession(CastSessionHandle handle, int i) {
        CastSession session = (CastSession) handle;
        X_2.j.debug("onSessionSuspended with reason = %d", Integer.valueOf(i));
        ((X_2) this.delegate).h = session;
        ((X_2) this.delegate).c();
        Preconditions.checkNotNull(((X_2) this.delegate).g);
        X_2 tracker = (X_2) this.delegate;
        com.google.android.gms.internal.cast.p0_2 event = tracker.c.a(tracker.g, i);
        ((X_2) this.delegate).a.a(event, 225);
        X_2.b((X_2) this.delegate);
        ((X_2) this.delegate).e.removeCallbacks(((X_2) this.delegate).d);
    }

    /**
     * Passes the upload response through to the measurement service unchanged.
     */
    @Override
    public final void forwardLog(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((MeasurementService) this.delegate).handleResponse(str, i, th, bArr, map);
    }

    /**
     * Forwards the event to the host via k4. A RemoteException is logged and swallowed, so a
     * failed call never reaches the sender.
     */
    @Override
    public final void r(P_2 event) {
        com.google.android.gms.cast.tv.internal.k_2 host = (com.google.android.gms.cast.tv.internal.k_2) this.delegate;
        Logger logger = CastTvDynamiteModuleImpl.d;
        try {
            host.k4(event);
        } catch (RemoteException e) {
            Object[] objArr = new Object[0];
            Logger errorLogger = CastTvDynamiteModuleImpl.d;
            Log.e(errorLogger.tag, errorLogger.format("Failed to log UMA event", objArr));
        }
    }

    /**
     * Reads until i bytes are filled or the stream ends and returns the count actually read; for
     * example, requesting 8 bytes with 5 left returns 5. An exception is thrown only when end of
     * stream is hit before any byte arrives. A request of 0 returns 0 without reading.
     */
    @Override
    public final int readFully(byte[] bArr, int i) throws IOException {
        int i2 = 0;
        int i3 = 0;
        while (i2 < i) {
            i3 = ((InputStream) this.delegate).read(bArr, i2, i - i2);
            if (i3 == -1) {
                break;
            }
            i2 += i3;
        }
        if (i2 == 0 && i3 == -1) {
            throw new EndOfFileException();
        }
        return i2;
    }

    /**
     * Session-resumed callback. It records the session, calls c(), and sends an event whose nested
     * resumed flag is set to wasSuspended under code 227, followed by X_2.b and e().
     */
    @Override
    public final void resumeSessionState(CastSessionHandle handle, boolean z) {
        CastSession session = (CastSession) handle;
        X_2.j.debug("onSessionResumed with wasSuspended = %b", Boolean.valueOf(z));
        ((X_2) this.delegate).h = session;
        ((X_2) this.delegate).c();
        Preconditions.checkNotNull(((X_2) this.delegate).g);
        X_2 tracker = (X_2) this.delegate;
        o0_2 eventBuilder = tracker.c.b(tracker.g);
        d2_2 stateBuilder = k0_2.m(eventBuilder.h());
        stateBuilder.g();
        k0_2.p((k0_2) stateBuilder.d, z);
        eventBuilder.g();
        com.google.android.gms.internal.cast.p0_2.p((com.google.android.gms.internal.cast.p0_2) eventBuilder.d, (k0_2) stateBuilder.e());
        com.google.android.gms.internal.cast.p0_2 event = (com.google.android.gms.internal.cast.p0_2) eventBuilder.e();
        ((X_2) this.delegate).a.a(event, 227);
        X_2.b((X_2) this.delegate);
        ((X_2) this.delegate).e();
    }

    /**
     * Returns one byte as a value from 0 to 255, or throws at end of stream so callers never see
     * -1.
     */
    @Override
    public final short readByteOrThrow() throws IOException {
        int read = ((InputStream) this.delegate).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfFileException();
    }

    /**
     * Sends the wrapped payload through a parcel with code 18. It then sends an empty parcel with
     * code 17 on a freshly fetched service proxy and completes the task with null.
     */
    @Override
    public final void publishMessage(AnyClient client, Object obj) {
        BaseClient baseClient = (CastClient) client;
        TaskCompletionSource completionSource = (TaskCompletionSource) obj;
        C5_2 proxy = (DeviceControllerProxy) baseClient.getService();
        ParcelPayload payload = ((PayloadRequest) this.delegate).payload;
        Parcel parcel = proxy.b5();
        com.google.android.gms.internal.cast.t_2.d(parcel, payload);
        proxy.Q5(parcel, 18);
        C5_2 secondProxy = (DeviceControllerProxy) baseClient.getService();
        secondProxy.Q5(secondProxy.b5(), 17);
        completionSource.setResult(null);
    }

    /**
     * Releases the one-count latch, waking any thread waiting on it.
     */
    @Override
    public final void markComplete() {
        ((CountDownLatch) this.delegate).countDown();
    }

    /**
     * Maps an app set ID task result. Successful, canceled and non-ApiException failures pass
     * through unchanged. Status codes 43001, 43002, 43003 and 17 switch to the client's fallback
     * fetch. Code 43000 and code 15 are replaced with Vw.C of an error carrying their retry
     * message. For example, a failure with code 15 yields the timed-out message, while code 99
     * returns the original task.
     */
    @Override
    public final Object mapAppSetIdResult(Task task) {
        AppSetIdClient client = (AppSetIdClient) this.delegate;
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                int code = ((ApiException) exception).status.statusCode;
                if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
                    Exception error;
                    if (code == 43000) {
                        error = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    } else {
                        if (code != 15) {
                            return task;
                        }
                        error = new Exception("The operation to get app set ID timed out. Please try again later.");
                    }
                    task = Vw.C(error);
                } else {
                    task = client.fallback.fetchInfo();
                }
            }
        }
        return task;
    }

    /**
     * Same forwarding as handleSessionError: the session is recorded and the code is passed to
     * X_2.a.
     */
    @Override
    public final void handleSessionEnd(CastSessionHandle handle, int i) {
        ((X_2) this.delegate).h = (CastSession) handle;
        X_2.a((X_2) this.delegate, i);
    }

    /**
     * Same forwarding as handleSessionError and handleSessionEnd, differing only in which
     * interface callback triggers it.
     */
    @Override
    public final void handleSessionFailure(CastSessionHandle handle, int i) {
        ((X_2) this.delegate).h = (CastSession) handle;
        X_2.a((X_2) this.delegate, i);
    }
}
