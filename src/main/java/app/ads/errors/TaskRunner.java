/*
 * Runs one of many unrelated deferred jobs behind a single Runnable: ad loading, cast device and
 * application status merges, API client connection and sign-in results, app set id lookup,
 * measurement and upload startup, measurement service requests, and task continuations and
 * listeners. A caller picks a kind, supplies the two objects that job needs, and hands the
 * instance to an executor or handler. run() switches on kind and casts target and argument to the
 * types that branch expects, so kind and object types must match when the instance is built.
 * Instances hold no state of their own; each branch reads and changes the objects it was given.
 */
package app.ads.errors;

import api.ApiConnection;
import api.ClientConnection;
import api.SettingEntryPoint;
import api.SignInCoordinator;

import common.AccountAccessor;
import common.AccountAccessorProxy;
import common.MiraCastDetailFragment;

import support.LongPreference;
import support.TintModes;

import measurement.AppIdInfo;
import app.measurement.service.AppMeasurementHost;
import app.measurement.service.AppMeasurementSession;
import app.measurement.service.AppMetadata;
import measurement.ConditionalProperty;
import app.measurement.service.ConfigFlags;
import app.measurement.service.ConfigKey;
import app.measurement.service.ConfigProvider;
import measurement.ConfigSource;
import measurement.ConsentSettings;
import app.measurement.service.ConsentType;
import measurement.ContentBinding;
import measurement.DataUploader;
import app.measurement.service.DelayedWorker;
import measurement.DiagnosticsState;
import measurement.DmaConsent;
import measurement.EnvironmentInfo;
import measurement.EventProcessor;
import measurement.EventSampler;
import app.measurement.service.EventStore;
import measurement.LocalStore;
import measurement.LogChannel;
import measurement.MeasurementComponent;
import measurement.MeasurementInitParams;
import measurement.MeasurementLogger;
import app.measurement.service.MeasurementService;
import measurement.MeasurementServiceClient;
import measurement.MeasurementUtils;
import measurement.PreferencesException;
import measurement.ScheduledTask;
import app.measurement.service.ScreenRecord;
import measurement.ServiceBinder;
import measurement.ServiceConnectionHandler;
import app.measurement.service.ServiceConnectionState;
import app.measurement.service.ServiceContext;
import app.measurement.service.TaskExecutor;
import measurement.TriggerTask;
import measurement.TriggerUri;
import measurement.UploadCallback;
import measurement.UploadPreferences;
import measurement.UploadScheduler;
import app.measurement.service.UserPropertyStore;
import measurement.VectorDrawables;

import request.AdRequestConverter;
import request.AdRequestInfo;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.cast.tv.internal.CastTvHostService;
import com.google.android.gms.internal.ads.BI;
import com.google.android.gms.internal.ads.Hz;
import com.google.android.gms.internal.ads.Jc_2;
import com.google.android.gms.internal.measurement.H4_2;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.m2_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import runtime.DirectExecutor;
import runtime.TriggerReceiver;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import cast.ApplicationMetadata;
import cast.CastListener;
import cast.CastSessionCallback;
import cast.DeviceOptions;
import cast.MiraCastDetailEntryPoint;

import castinternal.ApplicationStatus;
import castinternal.CastDeviceClient;
import castinternal.DeviceStatus;
import castinternal.JsonUtils;
import castinternal.Logger2;

import tasks.CancelListener;
import tasks.ContinuationException;
import tasks.ContinuationTask;
import tasks.FailureListener;
import tasks.ListenerCompletion;
import tasks.TaskExecutors;
import tasks.TaskHandle;
import tasks.TaskSource;

import appset.AppSetException;
import appset.AppSetIdStore;
import appsetinfo.AppSetIdInfo;
import connection.ConnectionStatus;
import client.ApiClient;
import signin.SignInResponse;
import threading.Threads;
import wrappers.PackageInfoHelper;
import time.Clock;
import session.SessionHelper;
import compat.Api26Receivers;
import compat.Api33Receivers;
import prefs.StringPreference;
import checks.Preconditions;
import logging.AdLog;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(). Values 0 through 28 each have their own case, and any other
     * value falls to the default, which treats the pair as a failure-listener delivery. The field
     * is final, so one instance always runs the same job each time it is executed.
     */
    public final int kind;
    /**
     * Type depends on kind: for example a NativeAdHandle for 0, a CastDeviceClient for 2 and 3, a
     * ConnectionStatus for 7, a SignInResponse for 8, and a TaskHandle for 26, 27, 28 and the
     * default. For several kinds it holds the event or value, while argument holds the object
     * being updated.
     */
    public final Object target;
    /**
     * Type also depends on kind: for example the AdRequestInfo for 0, the ClientConnection for 7,
     * the SignInCoordinator for 8, the ContinuationTask for 26 and 27, and the ListenerCompletion
     * for 28 and the default.
     */
    public final Object argument;

    /**
     * Takes target first and kind second. The other two constructors take the same values in other
     * orders, so the overload chosen at the call site decides which object lands in target and
     * which in argument.
     */
    public TaskRunner(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 0: converts the request into the loader's parcel form using the handle's context and
     * starts loading through the handle's adLoader. A RemoteException from that cross-process call
     * is logged and swallowed, so the caller sees no failure and nothing retries the load.
     */
    private final void loadAd() {
        NativeAdHandle handle = (NativeAdHandle) this.target;
        AdRequestInfo request = (AdRequestInfo) this.argument;
        // Dereferences the handle so a null target fails here with a NullPointerException, before
        // the request is converted.
        handle.getClass();
        try {
            handle.adLoader.loadAd(AdRequestConverter.toParcel(handle.context, request));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }

    /**
     * Kind 1: asks the banner view's ad manager to load the request held in the params object. An
     * IllegalStateException from the manager is passed, tagged "BaseAdView.loadAd", to a helper
     * obtained from the view's context instead of propagating. The calling thread therefore does
     * not see that exception.
     */
    private final void loadAdView() {
        BannerView handle = (BannerView) this.target;
        AdRequestParams adRequestParams = (AdRequestParams) this.argument;
        try {
            handle.adManager.load(adRequestParams.request);
        } catch (IllegalStateException e) {
            Jc_2.a(handle.getContext()).c("BaseAdView.loadAd", e);
        }
    }

    /**
     * Kind 2: merges a new device status into the client's cached fields and notifies its
     * listener. Metadata, volume with mute, active input and standby state are compared with the
     * cache one at a time. Each of the last three notifications fires when its value changed or
     * when this is the first device status update, provided a listener is set. Device options are
     * only cached and never reported.
     */
    private final void handleDeviceStatus() {
        CastDeviceClient device = (CastDeviceClient) this.target;
        DeviceStatus status = (DeviceStatus) this.argument;
        Logger2 logger = CastDeviceClient.log;
        ApplicationMetadata metadata = status.applicationMetadata;
        boolean sameMetadata = JsonUtils.areEqual(metadata, device.applicationMetadata);
        CastListener listener = device.listener;
        // The cached metadata is replaced before the listener is called, so a listener that reads
        // the client already sees the new value.
        if (!sameMetadata) {
            device.applicationMetadata = metadata;
            listener.onApplicationMetadataChanged(metadata);
        }
        double volume = status.volume;
        // Starts true and is set to false below only when the new standby state equals the cached
        // one.
        boolean standbyChanged = true;
        // A volume counts as changed only if it is a number and differs from the cache by more
        // than 1e-7. For example, cached 0.5 and new 0.50000005 differ by 5e-8, so neither the
        // cache nor the flag changes. A NaN volume never replaces the cached value.
        boolean volumeChanged = !Double.isNaN(volume) && Math.abs(volume - device.volume) > 1.0E-7d;
        if (volumeChanged) {
            device.volume = volume;
        }
        boolean muted = status.muted;
        // A mute toggle also sets the volume flag, so onVolumeChanged fires for a mute change even
        // when the level itself is unchanged.
        if (muted != device.muted) {
            device.muted = muted;
            volumeChanged = true;
        }
        Double.isNaN(status.volumeStep);
        logger.debug("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(volumeChanged), Boolean.valueOf(device.firstDeviceStatusUpdate));
        // On the first update the listener is told about volume even if nothing differs, so it
        // always receives an initial value.
        if (listener != null && (volumeChanged || device.firstDeviceStatusUpdate)) {
            listener.onVolumeChanged();
        }
        int activeInputState = status.activeInputState;
        // The cache is written before the listener call, and the listener receives the cached
        // field, which now holds the new state.
        boolean activeInputChanged = activeInputState != device.activeInputState;
        if (activeInputChanged) {
            device.activeInputState = activeInputState;
        }
        logger.debug("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(activeInputChanged), Boolean.valueOf(device.firstDeviceStatusUpdate));
        if (listener != null && (activeInputChanged || device.firstDeviceStatusUpdate)) {
            listener.onActiveInputStateChanged(device.activeInputState);
        }
        int standbyState = status.standbyState;
        boolean standbyDiffers = standbyState != device.standbyState;
        if (standbyDiffers) {
            device.standbyState = standbyState;
        } else {
            standbyChanged = false;
        }
        logger.debug("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(standbyChanged), Boolean.valueOf(device.firstDeviceStatusUpdate));
        if (listener != null && (standbyChanged || device.firstDeviceStatusUpdate)) {
            listener.onStandbyStateChanged(device.standbyState);
        }
        DeviceOptions currentOptions = device.deviceOptions;
        DeviceOptions newOptions = status.deviceOptions;
        // Device options are swapped silently; no listener method is called for them.
        if (!JsonUtils.areEqual(currentOptions, newOptions)) {
            device.deviceOptions = newOptions;
        }
        // Cleared only after all three checks, so every first-update notification in this pass
        // still sees the flag as set.
        device.firstDeviceStatusUpdate = false;
    }

    /**
     * Kind 3: caches the application status text and calls onApplicationStatusChanged when the
     * text differs or on the first application status update, if a listener is set. The
     * first-update flag is then cleared, so an identical text arriving later is not reported.
     */
    private final void handleApplicationStatus() {
        CastDeviceClient device = (CastDeviceClient) this.target;
        ApplicationStatus applicationStatus = (ApplicationStatus) this.argument;
        String statusText = applicationStatus.statusText;
        boolean changed;
        if (!JsonUtils.areEqual(statusText, device.applicationStatus)) {
            device.applicationStatus = statusText;
            changed = true;
        } else {
            changed = false;
        }
        CastDeviceClient.log.debug("hasChanged=%b, mFirstApplicationStatusUpdate=%b", Boolean.valueOf(changed), Boolean.valueOf(device.firstApplicationStatusUpdate));
        CastListener listener = device.listener;
        if (listener != null && (changed || device.firstApplicationStatusUpdate)) {
            listener.onApplicationStatusChanged();
        }
        // Cleared on every path, including when the text was unchanged, so only the very first
        // status is reported unconditionally.
        device.firstApplicationStatusUpdate = false;
    }

    /**
     * Kind 4: passes the string argument to the host service's client teardown routine.
     */
    private final void tearDownClient() {
        ((CastTvHostService) this.target)._lambda$tearDownClient$3$com_google_android_gms_cast_tv_internal_CastTvHostService((String) this.argument);
    }

    /**
     * Kind 5: applies the same merge and notification rules as kind 2, using the client held by
     * the session callback together with that client's own log, listener and first-update flag.
     */
    private final void handleCastDeviceStatus() {
        MiraCastDetailEntryPoint device = ((CastSessionCallback) this.target).client;
        DeviceStatus deviceStatus = (DeviceStatus) this.argument;
        Logger2 logger = MiraCastDetailEntryPoint.log;
        ApplicationMetadata metadata = deviceStatus.applicationMetadata;
        boolean sameMetadata = JsonUtils.areEqual(metadata, device.applicationMetadata);
        CastListener listener = device.listener;
        if (!sameMetadata) {
            device.applicationMetadata = metadata;
            listener.onApplicationMetadataChanged(metadata);
        }
        double volume = deviceStatus.volume;
        boolean standbyChanged = true;
        // Same 1e-7 tolerance as kind 2; a NaN volume leaves the cache unchanged.
        boolean volumeChanged = !Double.isNaN(volume) && Math.abs(volume - device.volume) > 1.0E-7d;
        if (volumeChanged) {
            device.volume = volume;
        }
        boolean muted = deviceStatus.muted;
        if (muted != device.muted) {
            device.muted = muted;
            volumeChanged = true;
        }
        logger.debug("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(volumeChanged), Boolean.valueOf(device.firstDeviceStatusUpdate));
        if (listener != null && (volumeChanged || device.firstDeviceStatusUpdate)) {
            listener.onVolumeChanged();
        }
        Double.isNaN(deviceStatus.volumeStep);
        int activeInputState = deviceStatus.activeInputState;
        boolean activeInputChanged = activeInputState != device.activeInputState;
        if (activeInputChanged) {
            device.activeInputState = activeInputState;
        }
        logger.debug("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(activeInputChanged), Boolean.valueOf(device.firstDeviceStatusUpdate));
        if (listener != null && (activeInputChanged || device.firstDeviceStatusUpdate)) {
            listener.onActiveInputStateChanged(device.activeInputState);
        }
        int standbyState = deviceStatus.standbyState;
        boolean standbyDiffers = standbyState != device.standbyState;
        if (standbyDiffers) {
            device.standbyState = standbyState;
        } else {
            standbyChanged = false;
        }
        logger.debug("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(standbyChanged), Boolean.valueOf(device.firstDeviceStatusUpdate));
        if (listener != null && (standbyChanged || device.firstDeviceStatusUpdate)) {
            listener.onStandbyStateChanged(device.standbyState);
        }
        DeviceOptions currentOptions = device.deviceOptions;
        DeviceOptions newOptions = deviceStatus.deviceOptions;
        if (!JsonUtils.areEqual(currentOptions, newOptions)) {
            device.deviceOptions = newOptions;
        }
        // Clearing this flag after the three notifications is what limits the unconditional
        // reporting to the first status.
        device.firstDeviceStatusUpdate = false;
    }

    /**
     * Kind 6: applies the kind 3 status-text logic to the client held by the session callback,
     * with that client's own first-update flag.
     */
    private final void handleCastApplicationStatus() {
        MiraCastDetailEntryPoint device = ((CastSessionCallback) this.target).client;
        ApplicationStatus applicationStatus = (ApplicationStatus) this.argument;
        String statusText = applicationStatus.statusText;
        boolean changed;
        if (!JsonUtils.areEqual(statusText, device.applicationStatus)) {
            device.applicationStatus = statusText;
            changed = true;
        } else {
            changed = false;
        }
        MiraCastDetailEntryPoint.log.debug("hasChanged=%b, mFirstApplicationStatusUpdate=%b", Boolean.valueOf(changed), Boolean.valueOf(device.firstApplicationStatusUpdate));
        CastListener listener = device.listener;
        if (listener != null && (changed || device.firstApplicationStatusUpdate)) {
            listener.onApplicationStatusChanged();
        }
        device.firstApplicationStatusUpdate = false;
    }

    /**
     * Kind 7: handles the result of connecting one API client through the broker. A result is
     * dropped if the manager no longer tracks a connection for the client's key. A failed status
     * goes to that connection's onConnectionFailed. On success the broker is marked connected.
     * Clients that need sign-in request their remote service only when an account accessor is
     * already stored (see kind 8); the others request it at once with no accessor and the client's
     * own scopes.
     */
    private final void handleConnectionResult() {
        ClientConnection clientConnection = (ClientConnection) this.argument;
        // The lookup by apiKey decides whether the result still matters; a removed or
        // never-registered connection means nothing further happens.
        ApiConnection apiConnection = (ApiConnection) clientConnection.manager.connections.get(clientConnection.apiKey);
        if (apiConnection == null) {
            return;
        }
        ConnectionStatus status = (ConnectionStatus) this.target;
        if (!status.isSuccess()) {
            apiConnection.onConnectionFailed(status, null);
            return;
        }
        // Set before the sign-in check so that a sign-in result handled later by kind 8 sees the
        // broker as connected and requests the service itself.
        clientConnection.brokerConnected = true;
        if (clientConnection.client.requiresSignIn()) {
            if (clientConnection.brokerConnected) {
                AccountAccessor accessor = clientConnection.accountAccessor;
                if (accessor != null) {
                    clientConnection.client.getRemoteService(accessor, clientConnection.scopes);
                }
            }
            return;
        }
        // Only a SecurityException is caught here. It disconnects the client and reports a
        // ConnectionStatus with code 10 to the connection, with no resolution object.
        try {
            ApiClient client = clientConnection.client;
            client.getRemoteService(null, client.getScopes());
        } catch (SecurityException e) {
            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
            clientConnection.client.disconnect("Failed to get service from broker.");
            apiConnection.onConnectionFailed(new ConnectionStatus(10), null);
        }
    }

    /**
     * Kind 8: turns a sign-in response into an account accessor for the coordinator's connection.
     * Both the outer status and the resolve-account status must succeed; a failure of either is
     * passed to onSignInFailed with that failing status. The sign-in client is disconnected at the
     * end whichever branch ran.
     */
    private final void handleSignInSuccess() {
        SignInCoordinator coordinator = (SignInCoordinator) this.argument;
        SignInResponse response = (SignInResponse) this.target;
        ConnectionStatus status = response.connectionResult;
        if (status.isSuccess()) {
            MiraCastDetailFragment accountResponse = response.resolveAccountResponse;
            // Once sign-in has succeeded, a resolve-account response must be present; a null one
            // fails this check and skips the disconnect below.
            Preconditions.checkNotNull(accountResponse);
            ConnectionStatus accountStatus = accountResponse.connectionResult;
            if (accountStatus.isSuccess()) {
                ClientConnection connection = coordinator.connection;
                IBinder binder = accountResponse.accountAccessorBinder;
                AccountAccessor accessor;
                // A null binder leaves the accessor null, which leads to the status-4 failure
                // below. Otherwise the binder is used directly when queryLocalInterface returns a
                // local AccountAccessor, which happens when the other side runs in this process,
                // and is wrapped in a proxy otherwise.
                if (binder == null) {
                    accessor = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    accessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface
                            : new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 4);
                }
                connection.getClass();
                Set scopes;
                // Requires both a non-null accessor and non-null coordinator scopes. They are
                // stored on the connection first, so if the broker result from kind 7 has not
                // arrived yet, kind 7 can pick them up; if it has, the service is requested here.
                if (accessor != null && (scopes = coordinator.scopes) != null) {
                    connection.accountAccessor = accessor;
                    connection.scopes = scopes;
                    if (connection.brokerConnected) {
                        connection.client.getRemoteService(accessor, scopes);
                    }
                } else {
                    Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                    // A missing accessor or missing scopes is reported as a sign-in failure with
                    // ConnectionStatus code 4.
                    connection.onSignInFailed(new ConnectionStatus(4));
                }
            } else {
                String description = String.valueOf(accountStatus);
                Exception exception = new Exception();
                Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(description), exception);
                coordinator.connection.onSignInFailed(accountStatus);
            }
        } else {
            coordinator.connection.onSignInFailed(status);
        }
        // Reached after every success and failure branch above, so the sign-in client is released
        // whatever the outcome.
        coordinator.signInClient.disconnect();
    }

    @Override
    public final void run() {
        // Each case casts target and argument to the types it expects, so building an instance
        // with the wrong kind for its objects ends in a ClassCastException when it runs.
        switch (this.kind) {
            case 0:
                loadAd();
                return;
            case 1:
                loadAdView();
                return;
            case 2:
                handleDeviceStatus();
                return;
            case 3:
                handleApplicationStatus();
                return;
            case 4:
                tearDownClient();
                return;
            case 5:
                handleCastDeviceStatus();
                return;
            case 6:
                handleCastApplicationStatus();
                return;
            case 7:
                handleConnectionResult();
                return;
            case 8:
                handleSignInSuccess();
                return;
            case 9: {
                ((SettingEntryPoint) this.argument).getClass();
                return;
            }
            // Kind 10: delivers the app set id through the task source. A new random UUID replaces
            // the stored id when none exists or it has expired; otherwise the stored id is reused
            // and only its last-used time is refreshed. Any AppSetException during these writes
            // fails the task and no result is set.
            case 10: {
                AppSetIdStore store = (AppSetIdStore) this.target;
                TaskSource completionSource = (TaskSource) this.argument;
                Context context = store.context;
                String string = AppSetIdStore.preferences(context).getString("app_set_id", null);
                // -1 means the last-used time is missing. It produces an expiry of -1, which every
                // current time exceeds, so a stored id without a last-used time is also replaced.
                long lastUsedTime = AppSetIdStore.preferences(store.context).getLong("app_set_id_last_used_time", -1L);
                // an id that has not been used for 390 days is replaced
                long expiryTime = lastUsedTime != -1L ? lastUsedTime + 33696000000L : -1L;
                // With a last-used time of 1,000,000,000,000 ms, the stored id is kept until the
                // clock passes 1,033,696,000,000 ms and replaced after that.
                if (string == null || System.currentTimeMillis() > expiryTime) {
                    String uuid = UUID.randomUUID().toString();
                    try {
                        // commit is used rather than apply so that the write result is known at
                        // once. A false result is logged with the package name and thrown as an
                        // AppSetException, leaving the earlier id data in the preferences.
                        boolean commit = AppSetIdStore.preferences(context).edit().putString("app_set_id", uuid).commit();
                        if (!commit) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e("AppSet", packageName.length() != 0 ? "Failed to store app set ID generated for App ".concat(packageName) : new String("Failed to store app set ID generated for App "));
                            throw new AppSetException("Failed to store the app set ID.");
                        }
                        // The last-used time is refreshed before the creation time is written. If
                        // the creation-time write then fails, the new id and its last-used time
                        // stay stored even though the task fails.
                        AppSetIdStore.updateLastUsedTime(context);
                        boolean creationTimeCommitted = AppSetIdStore.preferences(context).edit().putLong("app_set_id_creation_time", System.currentTimeMillis()).commit();
                        if (creationTimeCommitted) {
                            string = uuid;
                        } else {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e("AppSet", packageName.length() != 0 ? "Failed to store app set ID creation time for App ".concat(packageName) : new String("Failed to store app set ID creation time for App "));
                            throw new AppSetException("Failed to store the app set ID creation time.");
                        }
                    } catch (AppSetException e) {
                        // Failures turn into a task exception rather than an exception on the
                        // executor thread, so callers observe them through the task.
                        completionSource.setException(e);
                        return;
                    }
                } else {
                    try {
                        AppSetIdStore.updateLastUsedTime(context);
                    } catch (AppSetException e) {
                        completionSource.setException(e);
                        return;
                    }
                }
                // Reached only after every write succeeded, and it is shared by the newly created
                // id and the reused id.
                completionSource.setResult(new AppSetIdInfo(string, 1));
                return;
            }
            case 11:
                ((com.google.android.gms.internal.cast.q_2) this.target).V2((TintModes) this.argument);
                return;
            case 12: {
                List listeners = ((com.google.android.gms.internal.cast.u_2) this.target).e;
                if (listeners != null) {
                    listeners.isEmpty();
                }
                BI.r(this.argument);
                throw null;
            }
            // Kind 13: the delayed work must not run on the main thread. On the main thread this
            // same runnable reposts itself to the context's executor and returns. Off the main
            // thread, the worker runs only if lastScheduledAt was nonzero. That field is zeroed
            // before the run, so a second delivery for the same scheduling finds 0 and does
            // nothing.
            case 13: {
                ((ServiceContext) this.target).getDataSource();
                if (Threads.isMainThread()) {
                    ((ServiceContext) this.target).getExecutor().post(this);
                } else {
                    boolean pending = ((DelayedWorker) this.argument).lastScheduledAt != 0L;
                    ((DelayedWorker) this.argument).lastScheduledAt = 0L;
                    if (pending) {
                        ((DelayedWorker) this.argument).run();
                    }
                }
                return;
            }
            // Kind 14: full startup of the measurement connection on its worker thread. It builds
            // and registers the core components, initializes three of them, logs startup hints,
            // then settles default and DMA consent and TCF handling. After that it persists
            // first-open time, checks upload prerequisites, reconciles stored app ids, starts
            // collection and the session timer, and finally marks initialization complete.
            case 14: {
                ServiceConnectionState connection = (ServiceConnectionState) this.argument;
                MeasurementInitParams initParams = (MeasurementInitParams) this.target;
                TaskExecutor taskExecutor = connection.executor;
                ServiceConnectionState.requireReady(taskExecutor);
                taskExecutor.checkOnWorkerThread();
                // The environment, app id, local store and service client components are created,
                // registered and stored on the connection before any onInitialize call below.
                EnvironmentInfo environmentInfo = new EnvironmentInfo(connection);
                environmentInfo.register();
                connection.environmentInfo = environmentInfo;
                long startTime = initParams.startTime;
                AppIdInfo appIdInfo = new AppIdInfo(connection);
                appIdInfo.lastCheckTime = 0L;
                appIdInfo.activeId = null;
                appIdInfo.startTime = startTime;
                appIdInfo.register();
                connection.appIdInfo = appIdInfo;
                LocalStore localStore = new LocalStore(connection);
                localStore.register();
                connection.localStore = localStore;
                MeasurementServiceClient serviceClient = new MeasurementServiceClient(connection);
                serviceClient.register();
                connection.serviceClient = serviceClient;
                MeasurementUtils utils = connection.utils;
                // Each of the three components is initialized at most once; a second attempt
                // throws. Each success adds one to the connection's initializedComponents counter,
                // which is compared with componentCount further down.
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.onInitialize();
                ((ServiceConnectionState) utils.owner).initializedComponents.incrementAndGet();
                utils.initialized = true;
                AppMeasurementSession session = connection.session;
                if (session.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                session.onInitialize();
                ((ServiceConnectionState) session.owner).initializedComponents.incrementAndGet();
                session.initialized = true;
                AppIdInfo registeredAppIdInfo = connection.appIdInfo;
                if (registeredAppIdInfo.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                registeredAppIdInfo.onInitialize();
                ((ServiceConnectionState) registeredAppIdInfo.owner).initializedComponents.incrementAndGet();
                registeredAppIdInfo.initialized = true;
                MeasurementLogger logger = connection.logger;
                ServiceConnectionState.requireReady(logger);
                // The version number logged here is a fixed constant, not read from the package.
                Long version = 106000L;
                LogChannel infoLog = logger.info;
                infoLog.log(version, "App measurement initialized, version");
                ServiceConnectionState.requireReady(logger);
                infoLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appName = appIdInfo.getAppName();
                // The debug-mode hint is logged only when no app id override is set. Its text
                // depends on whether this app is already the configured debug app.
                if (TextUtils.isEmpty(connection.appIdOverride)) {
                    String debugMessage;
                    if (utils.isDebugApp(appName, connection.config.debugApp)) {
                        ServiceConnectionState.requireReady(logger);
                        debugMessage = "Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.";
                    } else {
                        ServiceConnectionState.requireReady(logger);
                        debugMessage = "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                + appName;
                    }
                    infoLog.log(debugMessage);
                }
                ServiceConnectionState.requireReady(logger);
                logger.debug.log("Debug-level message logging enabled");
                int componentCount = connection.componentCount;
                AtomicInteger initializedComponents = connection.initializedComponents;
                // A count mismatch is only logged as an error; startup continues and the
                // connection is still marked started.
                if (componentCount != initializedComponents.get()) {
                    ServiceConnectionState.requireReady(logger);
                    Integer expected = connection.componentCount;
                    Integer initialized = initializedComponents.get();
                    logger.error.log(expected, initialized, "Not all components initialized");
                }
                connection.started = true;
                i0_2 initializationData = initParams.initializationData;
                TaskExecutor startupExecutor = connection.executor;
                ServiceConnectionState.requireReady(startupExecutor);
                startupExecutor.checkOnWorkerThread();
                H4_2.a();
                ConfigKey receiverFlag = ConfigFlags.REGISTER_TRIGGER_RECEIVER;
                ConfigProvider config = connection.config;
                boolean receiverEnabled = config.isEnabled(null, receiverFlag);
                MeasurementUtils appUtils = connection.utils;
                // When the trigger-receiver flag is on and trigger URI support reports 1, a
                // receiver for the TRIGGERS_AVAILABLE action is registered. API 33 and above and
                // API 26 and above use their own registration helpers, and older versions use the
                // plain context call.
                if (receiverEnabled) {
                    ServiceConnectionState.requireInitialized(appUtils);
                    appUtils.checkOnWorkerThread();
                    if (appUtils.getTriggerUriSupport() == 1L) {
                        appUtils.checkOnWorkerThread();
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        ServiceConnectionState owner = (ServiceConnectionState) appUtils.owner;
                        TriggerReceiver receiver = new TriggerReceiver(owner);
                        Context context = appUtils.getContext();
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= 33) {
                            Api33Receivers.register(context, receiver, intentFilter, null, null, 2);
                        } else if (sdkInt >= 26) {
                            Api26Receivers.register(context, receiver, intentFilter, null, null, 2);
                        } else {
                            context.registerReceiver(receiver, intentFilter, null, null);
                        }
                        appUtils.getLogger().debug.log("Registered app receiver");
                    }
                }
                // The local name preferences refers to the connection's session, which holds the
                // stored consent, ids and timestamps that the rest of startup reads and writes.
                AppMeasurementSession preferences = connection.session;
                ServiceConnectionState.requireInitialized(preferences);
                ConsentSettings consent = preferences.getConsent();
                // Manifest defaults for ad storage and analytics storage give a default consent
                // with source -10 when at least one of them is set and -10 takes precedence over
                // the stored consent_source. When no source has been stored, 100 is used as the
                // stored value.
                ContentBinding adStorageDefault = config.getConsentDefault("google_analytics_default_allow_ad_storage", false);
                ContentBinding analyticsStorageDefault = config.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
                ContentBinding uninitialized = ContentBinding.UNINITIALIZED;
                ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                long startTimeMillis = connection.startTimeMillis;
                UserPropertyStore userPropertyStore = connection.userProperties;
                ConsentSettings defaultConsent;
                if ((adStorageDefault != uninitialized || analyticsStorageDefault != uninitialized)
                        && ConsentSettings.hasPrecedence(-10, preferences.getSharedPreferences().getInt("consent_source", 100))) {
                    EnumMap<ConsentType, ContentBinding> map = new EnumMap<>(ConsentType.class);
                    map.put(ConsentType.AD_STORAGE, adStorageDefault);
                    map.put(analyticsStorage, analyticsStorageDefault);
                    defaultConsent = new ConsentSettings(map, -10);
                } else {
                    // Without manifest defaults there are two paths. With a GMP app id and a
                    // current consent source of 0, 10, 30 or 40, an empty source -10 consent is
                    // stored and no default is applied afterwards. Without a GMP app id, the
                    // initialization bundle supplies a source 30 default when 30 takes precedence
                    // over the stored source; every other path leaves no default.
                    resolved: {
                        noDefault: {
                            if (!TextUtils.isEmpty(connection.getAppIdInfo().getGmpAppId())) {
                                int source = consent.source;
                                if (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40) {
                                    ServiceConnectionState.requireRegistered(userPropertyStore);
                                    userPropertyStore.setConsent(new ConsentSettings(-10), startTimeMillis, false);
                                    break noDefault;
                                }
                            }
                            if (TextUtils.isEmpty(connection.getAppIdInfo().getGmpAppId()) && initializationData != null) {
                                Bundle bundle = initializationData.u;
                                if (bundle != null && ConsentSettings.hasPrecedence(30, preferences.getSharedPreferences().getInt("consent_source", 100))) {
                                    defaultConsent = ConsentSettings.fromBundle(30, bundle);
                                    Iterator iterator = defaultConsent.values.values().iterator();
                                    // only use the bundle when it sets at least one value
                                    do {
                                        if (!iterator.hasNext()) {
                                            break noDefault;
                                        }
                                    } while ((ContentBinding) iterator.next() == ContentBinding.UNINITIALIZED);
                                    break resolved;
                                }
                            }
                        }
                        defaultConsent = null;
                    }
                }
                // A chosen default is stored with the flag true and replaces the loaded consent,
                // so applyConsent below uses the default rather than the stored value.
                if (defaultConsent != null) {
                    ServiceConnectionState.requireRegistered(userPropertyStore);
                    userPropertyStore.setConsent(defaultConsent, startTimeMillis, true);
                    consent = defaultConsent;
                }
                ServiceConnectionState.requireRegistered(userPropertyStore);
                userPropertyStore.applyConsent(consent);
                preferences.checkOnWorkerThread();
                // The stored DMA settings are parsed only for their source, so that the defaults
                // below replace a stored setting only when -10 or 30 takes precedence over it.
                int dmaSource = DmaConsent.parse(preferences.getSharedPreferences().getString("dma_consent_settings", null)).source;
                ContentBinding adPersonalizationDefault = config.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
                MeasurementLogger measurementLogger = connection.logger;
                // The ad personalization default from the manifest is only logged here; it is not
                // stored.
                if (adPersonalizationDefault != uninitialized) {
                    ServiceConnectionState.requireReady(measurementLogger);
                    measurementLogger.verbose.log(adPersonalizationDefault, "Default ad personalization consent from Manifest");
                }
                ContentBinding adUserDataDefault = config.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
                // DMA consent is settled by the first matching rule. A manifest ad_user_data
                // default is used when -10 takes precedence over the stored source. Otherwise,
                // with a GMP app id and a stored source of 0 or 30, an empty source -10 setting is
                // stored. Otherwise, without a GMP app id, the bundle may supply values, as below.
                if (adUserDataDefault != uninitialized && ConsentSettings.hasPrecedence(-10, dmaSource)) {
                    ServiceConnectionState.requireRegistered(userPropertyStore);
                    EnumMap<ConsentType, ContentBinding> map = new EnumMap<>(ConsentType.class);
                    map.put(ConsentType.AD_USER_DATA, adUserDataDefault);
                    userPropertyStore.setDmaConsent(new DmaConsent(map, -10, null, null), true);
                } else if (!TextUtils.isEmpty(connection.getAppIdInfo().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                    ServiceConnectionState.requireRegistered(userPropertyStore);
                    userPropertyStore.setDmaConsent(new DmaConsent(-10, null, null, null), true);
                } else {
                    bundleConsent: {
                        if (TextUtils.isEmpty(connection.getAppIdInfo().getGmpAppId()) && initializationData != null) {
                            Bundle bundle = initializationData.u;
                            // The bundle's DMA values are stored at source 30 only when that
                            // source wins and at least one value is set; an all-uninitialized
                            // bundle leaves the setting alone.
                            if (bundle != null && ConsentSettings.hasPrecedence(30, dmaSource)) {
                                DmaConsent bundleDmaConsent = DmaConsent.fromBundle(30, bundle);
                                Iterator iterator = bundleDmaConsent.values.values().iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break bundleConsent;
                                    }
                                } while ((ContentBinding) iterator.next() == ContentBinding.UNINITIALIZED);
                                ServiceConnectionState.requireRegistered(userPropertyStore);
                                userPropertyStore.setDmaConsent(bundleDmaConsent, true);
                            }
                        }
                    }
                    if (TextUtils.isEmpty(connection.getAppIdInfo().getGmpAppId()) && initializationData != null) {
                        Bundle bundle = initializationData.u;
                        // The personalized-ads user property is written from the bundle only when
                        // the session has no stored value, so an existing choice is never
                        // overwritten from initialization data.
                        if (bundle != null && preferences.adPersonalization.get() == null) {
                            Boolean allowPersonalizedAds = DmaConsent.adPersonalizationFrom(bundle);
                            if (allowPersonalizedAds != null) {
                                ServiceConnectionState.requireRegistered(userPropertyStore);
                                String value = allowPersonalizedAds.toString();
                                String origin = initializationData.k;
                                ((Clock) userPropertyStore.getClock()).getClass();
                                userPropertyStore.setUserProperty(origin, "allow_personalized_ads", value, false, System.currentTimeMillis());
                            }
                        }
                    }
                }
                // A missing config value counts as enabled; only an explicit false turns TCF
                // handling off.
                Boolean tcfEnabled = config.getBoolean("google_analytics_tcf_data_enabled");
                if (tcfEnabled == null || tcfEnabled) {
                    ServiceConnectionState.requireReady(measurementLogger);
                    measurementLogger.debug.log("TCF client enabled.");
                    ServiceConnectionState.requireRegistered(userPropertyStore);
                    userPropertyStore.checkOnWorkerThread();
                    userPropertyStore.getLogger().debug.log("Register tcfPrefChangeListener.");
                    // The listener and its task are created once and reused, so the same listener
                    // object is registered with the TCF preferences on every startup.
                    if (userPropertyStore.tcfPreferenceListener == null) {
                        ServiceConnectionState owner = (ServiceConnectionState) userPropertyStore.owner;
                        userPropertyStore.tcfTask = new ScheduledTask(userPropertyStore, owner, 1);
                        userPropertyStore.tcfPreferenceListener = new m2_2(1, userPropertyStore);
                    }
                    userPropertyStore.getPreferences().getTcfPreferences().registerOnSharedPreferenceChangeListener(userPropertyStore.tcfPreferenceListener);
                    ServiceConnectionState.requireRegistered(userPropertyStore);
                    userPropertyStore.updateTcfData();
                }
                LongPreference firstOpenTime = preferences.firstOpenTime;
                // 0 marks an unset first-open time, so the first startup's time is kept and later
                // startups leave it alone.
                if (firstOpenTime.get() == 0L) {
                    ServiceConnectionState.requireReady(measurementLogger);
                    Long firstOpen = startTimeMillis;
                    measurementLogger.verbose.log(firstOpen, "Persisting first open");
                    firstOpenTime.set(startTimeMillis);
                }
                ServiceConnectionState.requireRegistered(userPropertyStore);
                // Pending diagnostics held in the session are cleared only when diagnostics are
                // enabled and also report that a reset is due.
                DiagnosticsState diagnostics = userPropertyStore.consentDiagnostics;
                if (diagnostics.isEnabled() && diagnostics.shouldReset()) {
                    AppMeasurementSession ownerSession = diagnostics.owner.session;
                    ServiceConnectionState.requireInitialized(ownerSession);
                    ownerSession.pendingDiagnostics.set(null);
                }
                setup: {
                    // When uploads are not possible but measurement is enabled, each missing
                    // prerequisite is logged. These are the two permissions and, for non-instant
                    // apps with the service check not disabled, the receiver and service
                    // registration. The final "uploading is not possible" error is logged in that
                    // case whichever checks passed.
                    if (!connection.canUpload()) {
                        if (connection.isMeasurementEnabled()) {
                            ServiceConnectionState.requireInitialized(appUtils);
                            if (!appUtils.hasPermission("android.permission.INTERNET")) {
                                ServiceConnectionState.requireReady(measurementLogger);
                                measurementLogger.error.log("App is missing INTERNET permission");
                            }
                            if (!appUtils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                                ServiceConnectionState.requireReady(measurementLogger);
                                measurementLogger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            Context context = connection.context;
                            if (!PackageInfoHelper.of(context).isInstantApp() && !config.isServiceCheckDisabled()) {
                                if (!MeasurementUtils.isReceiverEnabled(context)) {
                                    ServiceConnectionState.requireReady(measurementLogger);
                                    measurementLogger.error.log("AppMeasurementReceiver not registered/enabled");
                                }
                                if (!MeasurementUtils.isServiceEnabled(context)) {
                                    ServiceConnectionState.requireReady(measurementLogger);
                                    measurementLogger.error.log("AppMeasurementService not registered/enabled");
                                }
                            }
                            ServiceConnectionState.requireReady(measurementLogger);
                            measurementLogger.error.log("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        boolean noGmpAppId = TextUtils.isEmpty(connection.getAppIdInfo().getGmpAppId());
                        StringPreference appInstanceId = preferences.appInstanceId;
                        // App ids are reconciled only when a GMP app id or an admobAppId is
                        // present. The current pair is compared with the pair stored on a previous
                        // run.
                        appIds: {
                            if (noGmpAppId) {
                                AppIdInfo currentAppIdInfo = connection.getAppIdInfo();
                                currentAppIdInfo.checkInitialized();
                                if (TextUtils.isEmpty(currentAppIdInfo.admobAppId)) {
                                    break appIds;
                                }
                            }
                            connection.ensureConfigured();
                            String gmpAppId = connection.getAppIdInfo().getGmpAppId();
                            preferences.checkOnWorkerThread();
                            String storedGmpAppId = preferences.getSharedPreferences().getString("gmp_app_id", null);
                            AppIdInfo idInfo = connection.getAppIdInfo();
                            idInfo.checkInitialized();
                            String admobAppId = idInfo.admobAppId;
                            preferences.checkOnWorkerThread();
                            // A change in either id clears all session preferences, resets the
                            // local store, reconnects the service client, restarts the first-open
                            // time and drops the app instance id.
                            if (MeasurementUtils.appIdsChanged(gmpAppId, storedGmpAppId, admobAppId, preferences.getSharedPreferences().getString("admob_app_id", null))) {
                                ServiceConnectionState.requireReady(measurementLogger);
                                measurementLogger.info.log("Rechecking which service to use due to a GMP App Id change");
                                preferences.checkOnWorkerThread();
                                preferences.checkOnWorkerThread();
                                Boolean measurementEnabled;
                                // measurement_enabled is read before the clear and written back
                                // after it, so the user's choice survives the reset. If it was
                                // absent, it stays absent.
                                if (preferences.getSharedPreferences().contains("measurement_enabled")) {
                                    measurementEnabled = preferences.getSharedPreferences().getBoolean("measurement_enabled", true);
                                } else {
                                    measurementEnabled = null;
                                }
                                SharedPreferences.Editor edit = preferences.getSharedPreferences().edit();
                                edit.clear();
                                edit.apply();
                                if (measurementEnabled != null) {
                                    preferences.checkOnWorkerThread();
                                    SharedPreferences.Editor edit2 = preferences.getSharedPreferences().edit();
                                    edit2.putBoolean("measurement_enabled", measurementEnabled);
                                    edit2.apply();
                                }
                                ServiceConnectionState.requireRegistered(connection.localStore);
                                connection.localStore.resetData();
                                connection.serviceClient.disconnect();
                                connection.serviceClient.connect();
                                firstOpenTime.set(startTimeMillis);
                                appInstanceId.set(null);
                            }
                            // The current ids are written after the comparison, whether or not
                            // they changed, so the next startup compares against them.
                            String newGmpAppId = connection.getAppIdInfo().getGmpAppId();
                            preferences.checkOnWorkerThread();
                            SharedPreferences.Editor edit3 = preferences.getSharedPreferences().edit();
                            edit3.putString("gmp_app_id", newGmpAppId);
                            edit3.apply();
                            AppIdInfo latestAppIdInfo = connection.getAppIdInfo();
                            latestAppIdInfo.checkInitialized();
                            String newAdmobAppId = latestAppIdInfo.admobAppId;
                            preferences.checkOnWorkerThread();
                            SharedPreferences.Editor edit4 = preferences.getSharedPreferences().edit();
                            edit4.putString("admob_app_id", newAdmobAppId);
                            edit4.apply();
                        }
                        // Without analytics storage consent the app instance id is dropped before
                        // it is handed to the user property store.
                        if (!preferences.getConsent().isGranted(analyticsStorage)) {
                            appInstanceId.set(null);
                        }
                        ServiceConnectionState.requireRegistered(userPropertyStore);
                        userPropertyStore.setAppInstanceId(appInstanceId.get());
                        ServiceConnectionState.requireInitialized(appUtils);
                        // Loading the remote config class only tests whether that library is
                        // present. If it is missing, any stored active rollouts are cleared with a
                        // warning.
                        try {
                            appUtils.getContext().getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException e) {
                            StringPreference activeRollouts = preferences.activeRollouts;
                            if (!TextUtils.isEmpty(activeRollouts.get())) {
                                ServiceConnectionState.requireReady(measurementLogger);
                                measurementLogger.warn.log("Remote config removed with active feature rollouts");
                                activeRollouts.set(null);
                            }
                        }
                        // Without either app id, the collection and service steps below are
                        // skipped.
                        if (TextUtils.isEmpty(connection.getAppIdInfo().getGmpAppId())) {
                            AppIdInfo currentAppIdInfo = connection.getAppIdInfo();
                            currentAppIdInfo.checkInitialized();
                            if (TextUtils.isEmpty(currentAppIdInfo.admobAppId)) {
                                break setup;
                            }
                        }
                        boolean measurementEnabled = connection.isMeasurementEnabled();
                        SharedPreferences sharedPreferences = preferences.sharedPreferences;
                        // The deferred-collection flag is written only when no value is stored
                        // yet, and not when collection is deactivated in config. It becomes true
                        // exactly when measurement is disabled.
                        if (sharedPreferences == null || !sharedPreferences.contains("deferred_analytics_collection")) {
                            Boolean deactivated = config.getBoolean("firebase_analytics_collection_deactivated");
                            if (deactivated == null || !deactivated) {
                                preferences.setDeferredCollection(!measurementEnabled);
                            }
                        }
                        if (measurementEnabled) {
                            ServiceConnectionState.requireRegistered(userPropertyStore);
                            userPropertyStore.startCollection();
                        }
                        // Starts the session timer, asks the service client for the app instance
                        // id into a fresh reference, then sends the default event parameters
                        // together with the app metadata to the service.
                        AppMeasurementHost appMeasurementHost = connection.host;
                        ServiceConnectionState.requireRegistered(appMeasurementHost);
                        appMeasurementHost.sessionTimer.start();
                        connection.getServiceClient().requestAppInstanceId(new AtomicReference<>());
                        MeasurementServiceClient client = connection.getServiceClient();
                        Bundle params = preferences.defaultEventParams.toBundle();
                        client.checkOnWorkerThread();
                        client.checkInitialized();
                        AppMetadata appMetadata = client.getAppMetadata(false);
                        client.runOnService(new Hz(client, appMetadata, params, 16, 0));
                    }
                }
                H4_2.a();
                // The trigger-receiver flag is checked again. When trigger URIs are supported, a
                // TriggerTask for the user property store runs on its own thread, so startup does
                // not wait for it.
                if (config.isEnabled(null, ConfigFlags.REGISTER_TRIGGER_RECEIVER)) {
                    ServiceConnectionState.requireInitialized(appUtils);
                    appUtils.checkOnWorkerThread();
                    if (appUtils.getTriggerUriSupport() == 1L) {
                        ServiceConnectionState.requireRegistered(userPropertyStore);
                        TriggerTask triggerTask = new TriggerTask(userPropertyStore, 0);
                        new Thread(triggerTask).start();
                    }
                }
                // Set last, so initComplete reads true only after every step above has run without
                // throwing.
                preferences.initComplete.set(true);
                return;
            }
            case 15: {
                // Kind 15: applies a conditional property through the service for its app id. A
                // property whose user value is null is cleared, and any other property is set.
                // Both paths require a non-null app id and do nothing when the service has no
                // metadata for that app.
                ServiceBinder serviceBinder = (ServiceBinder) this.argument;
                serviceBinder.service.checkStarted();
                ConditionalProperty conditionalProperty = (ConditionalProperty) this.target;
                if (conditionalProperty.userProperty.getValue() == null) {
                    MeasurementService measurementService = serviceBinder.service;
                    measurementService.getClass();
                    String appId = conditionalProperty.appId;
                    Preconditions.checkNotNull(appId);
                    AppMetadata appMetadata = measurementService.getAppMetadata(appId);
                    if (appMetadata != null) {
                        measurementService.clearConditionalProperty(conditionalProperty, appMetadata);
                    }
                } else {
                    MeasurementService measurementService = serviceBinder.service;
                    measurementService.getClass();
                    String appId = conditionalProperty.appId;
                    Preconditions.checkNotNull(appId);
                    AppMetadata appMetadata = measurementService.getAppMetadata(appId);
                    if (appMetadata != null) {
                        measurementService.setConditionalProperty(conditionalProperty, appMetadata);
                    }
                }
                return;
            }
            case 16: {
                // Kind 16: on API 30 and above, queues each trigger URI whose source has no
                // recorded timestamp, or only an older one, then processes the queue; below API 30
                // the list is ignored. For example, with source 3 recorded at 100, URIs from
                // source 3 at 90 or 100 are skipped and one at 150 is queued.
                UserPropertyStore store = (UserPropertyStore) this.target;
                List triggerUris = (List) this.argument;
                store.checkOnWorkerThread();
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray timestamps = store.getPreferences().getTriggerTimestamps();
                    Iterator it = triggerUris.iterator();
                    while (it.hasNext()) {
                        TriggerUri triggerUri = (TriggerUri) it.next();
                        if (!timestamps.contains(triggerUri.source) || ((Long) timestamps.get(triggerUri.source)).longValue() < triggerUri.timestamp) {
                            store.getPendingTriggers().add(triggerUri);
                        }
                    }
                    store.processTriggers();
                }
                return;
            }
            case 17: {
                // Kind 17: stores the new active id, and resets the app id info only when a
                // previous non-null id differs from it. The first id ever set, or the same id
                // again, causes no reset. The reset runs after the new id is stored.
                MeasurementComponent component = (UserPropertyStore) this.target;
                String id = (String) this.argument;
                AppIdInfo appIdInfo = component.getAppIdInfo();
                String previousId = appIdInfo.activeId;
                boolean changed = previousId != null && !previousId.equals(id);
                appIdInfo.activeId = id;
                if (changed) {
                    component.getAppIdInfo().reset();
                }
                return;
            }
            case 18: {
                // Kind 18: answers a session id request on the callback. An id is returned only
                // when analytics storage is granted, the session has not expired at the current
                // time, and the stored id is nonzero. Otherwise the callback receives null, and a
                // RemoteException from that null reply is logged rather than thrown.
                UserPropertyStore store = (UserPropertyStore) this.argument;
                SessionHelper sessionHelper = store.getSessionHelper();
                Long sessionId;
                if (!sessionHelper.getPreferences().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    sessionHelper.getLogger().notice.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    AppMeasurementSession preferences = sessionHelper.getPreferences();
                    ((Clock) sessionHelper.getClock()).getClass();
                    // A stored id of 0 means there is no session, so it is answered with null like
                    // an expired session.
                    if (!preferences.isSessionExpired(System.currentTimeMillis()) && sessionHelper.getPreferences().sessionId.get() != 0L) {
                        sessionId = sessionHelper.getPreferences().sessionId.get();
                    } else {
                        sessionId = null;
                    }
                }
                Object callback = this.target;
                if (sessionId != null) {
                    MeasurementUtils utils = ((ServiceConnectionState) store.owner).utils;
                    ServiceConnectionState.requireInitialized(utils);
                    utils.returnSessionId((b0_2) callback, sessionId);
                } else {
                    try {
                        ((b0_2) callback).q0(null);
                    } catch (RemoteException e) {
                        MeasurementLogger logger = ((ServiceConnectionState) store.owner).logger;
                        ServiceConnectionState.requireReady(logger);
                        logger.error.log(e, "getSessionId failed with exception");
                    }
                }
                return;
            }
            case 19:
                ((UserPropertyStore) this.argument).setMeasurementEnabled((Boolean) this.target, true);
                return;
            case 20: {
                // Kind 20: stores a proposed DMA consent only if its source takes precedence over
                // the stored one. After storing, the service is refreshed through a queued service
                // call when it is unavailable or its version is at least 241200, and through
                // notifyConsentChanged(false) otherwise. A lower-precedence proposal is logged and
                // dropped.
                UserPropertyStore store = (UserPropertyStore) this.argument;
                AppMeasurementSession preferences = store.getPreferences();
                DmaConsent dmaConsent = (DmaConsent) this.target;
                preferences.checkOnWorkerThread();
                preferences.checkOnWorkerThread();
                DmaConsent storedConsent = DmaConsent.parse(preferences.getSharedPreferences().getString("dma_consent_settings", null));
                if (ConsentSettings.hasPrecedence(dmaConsent.source, storedConsent.source)) {
                    SharedPreferences.Editor edit = preferences.getSharedPreferences().edit();
                    edit.putString("dma_consent_settings", dmaConsent.serialized);
                    edit.apply();
                    store.getLogger().verbose.log(dmaConsent, "Setting DMA consent(FE)");
                    MeasurementServiceClient serviceClient = store.getServiceClient();
                    serviceClient.checkOnWorkerThread();
                    serviceClient.checkInitialized();
                    if (!serviceClient.isServiceAvailable() || serviceClient.getUtils().getServiceVersion() >= 241200) {
                        MeasurementServiceClient client = store.getServiceClient();
                        client.checkOnWorkerThread();
                        client.checkInitialized();
                        client.runOnService(new VectorDrawables(client, 1));
                    } else {
                        store.getServiceClient().notifyConsentChanged(false);
                    }
                } else {
                    MeasurementLogger logger = store.getLogger();
                    Integer source = dmaConsent.source;
                    logger.info.log(source, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            case 21: {
                // Kind 21: installs an event interceptor on the user property store. Passing null
                // or the interceptor already set always goes through. A different non-null
                // interceptor must pass a state check that requires no interceptor to be set yet.
                UserPropertyStore store = ((AppMeasurementDynamiteService) this.argument).a.userProperties;
                ServiceConnectionState.requireRegistered(store);
                com.google.android.gms.internal.measurement.x_2 interceptor = (com.google.android.gms.internal.measurement.x_2) this.target;
                store.checkOnWorkerThread();
                store.checkInitialized();
                if (interceptor != null) {
                    com.google.android.gms.internal.measurement.x_2 currentInterceptor = store.eventInterceptor;
                    if (interceptor != currentInterceptor) {
                        Preconditions.checkState("EventInterceptor already set.", currentInterceptor == null);
                    }
                }
                store.eventInterceptor = interceptor;
                return;
            }
            case 22: {
                // Kind 22: reports the current screen to the bound service, together with the
                // package name. With no service bound it only logs an error. A null record is sent
                // as id 0 with null name and class. markActive runs only after a successful call,
                // and a RemoteException is logged.
                MeasurementServiceClient serviceClient = (MeasurementServiceClient) this.argument;
                PreferencesException service = serviceClient.service;
                if (service == null) {
                    serviceClient.getLogger().error.log("Failed to send current screen to service");
                } else {
                    try {
                        ScreenRecord screenRecord = (ScreenRecord) this.target;
                        if (screenRecord == null) {
                            service.setCurrentScreen(0L, null, null, ((MeasurementServiceClient) this.argument).getContext().getPackageName());
                        } else {
                            service.setCurrentScreen(screenRecord.id, screenRecord.name, screenRecord.className, ((MeasurementServiceClient) this.argument).getContext().getPackageName());
                        }
                        ((MeasurementServiceClient) this.argument).markActive();
                    } catch (RemoteException e) {
                        serviceClient.getLogger().error.log(e, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            case 23: {
                // Kind 23: on a service disconnect, clears the bound service and reconnects, but
                // only if a service was bound. A repeated disconnect therefore finds null and does
                // not reconnect again.
                MeasurementServiceClient serviceClient = ((ServiceConnectionHandler) this.argument).client;
                ComponentName componentName = (ComponentName) this.target;
                serviceClient.checkOnWorkerThread();
                if (serviceClient.service != null) {
                    serviceClient.service = null;
                    serviceClient.getLogger().verbose.log(componentName, "Disconnected from device MeasurementService");
                    serviceClient.checkOnWorkerThread();
                    serviceClient.connect();
                }
                return;
            }
            case 24: {
                // Kind 24: adds the runnable to the service's pending list, creating the list on
                // first use, then asks the service to run its pending tasks. Everything happens on
                // the worker thread.
                MeasurementService measurementService = (MeasurementService) this.target;
                measurementService.checkStarted();
                Runnable runnable = (Runnable) this.argument;
                measurementService.getExecutor().checkOnWorkerThread();
                if (measurementService.pendingTasks == null) {
                    measurementService.pendingTasks = new ArrayList<>();
                }
                measurementService.pendingTasks.add(runnable);
                measurementService.runPendingTasks();
                return;
            }
            // Kind 25: starts the upload side of the service on its worker thread. It creates and
            // registers the scheduler, event store, upload preferences, uploader, processor and
            // sampler, wires the config source, checks the component count and marks the service
            // started. It then prepares the store, prunes stale trigger URIs, records the install
            // time once and starts uploads.
            case 25: {
                MeasurementService measurementService = (MeasurementService) this.argument;
                measurementService.getExecutor().checkOnWorkerThread();
                measurementService.scheduler = new UploadScheduler(measurementService);
                EventStore eventStore = new EventStore(measurementService);
                eventStore.register();
                measurementService.eventStore = eventStore;
                ConfigProvider configProvider = measurementService.getConfig();
                ConfigSource configSource = measurementService.configSource;
                // A config source must already be set on the service; a null one fails here, after
                // the scheduler and event store have been created.
                Preconditions.checkNotNull(configSource);
                configProvider.source = configSource;
                UploadPreferences uploadPreferences = new UploadPreferences(measurementService);
                uploadPreferences.register();
                measurementService.uploadPreferences = uploadPreferences;
                DataUploader uploader = new DataUploader(measurementService);
                uploader.register();
                measurementService.uploader = uploader;
                EventProcessor eventProcessor = new EventProcessor(measurementService);
                eventProcessor.register();
                measurementService.eventProcessor = eventProcessor;
                EventSampler sampler = new EventSampler(measurementService);
                sampler.register();
                measurementService.sampler = sampler;
                measurementService.uploadCallback = new UploadCallback(measurementService);
                // A count mismatch is only logged; the service is still marked started.
                if (measurementService.expectedComponents != measurementService.initializedComponents) {
                    MeasurementLogger logger = measurementService.getLogger();
                    Integer expected = measurementService.expectedComponents;
                    Integer initialized = measurementService.initializedComponents;
                    logger.error.log(expected, initialized, "Not all upload components initialized");
                }
                measurementService.started = true;
                measurementService.getExecutor().checkOnWorkerThread();
                EventStore store = measurementService.eventStore;
                MeasurementService.requireRegistered(store);
                store.prepare();
                EventStore triggerStore = measurementService.eventStore;
                MeasurementService.requireRegistered(triggerStore);
                triggerStore.checkOnWorkerThread();
                triggerStore.checkRegistered();
                if (triggerStore.databaseExists()) {
                    ConfigKey maxAge = ConfigFlags.TRIGGER_URI_MAX_AGE;
                    // A max age of 0 turns pruning off. Because the query uses abs, rows farther
                    // than max age from now in either direction are deleted. For example, with now
                    // 10,000 and max age 1,000, timestamps 8,500 and 11,500 are removed and 9,200
                    // stays.
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase database = triggerStore.getDatabase();
                        ((Clock) triggerStore.getClock()).getClass();
                        int deleted = database.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (deleted > 0) {
                            MeasurementLogger logger = triggerStore.getLogger();
                            Integer rowsDeleted = deleted;
                            logger.verbose.log(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // Install time is written only while it is still 0, so the first startup's time is
                // kept.
                if (measurementService.uploadPreferences.installTime.get() == 0L) {
                    LongPreference installTime = measurementService.uploadPreferences.installTime;
                    ((Clock) measurementService.getClock()).getClass();
                    installTime.set(System.currentTimeMillis());
                }
                measurementService.startUploads();
                return;
            }
            case 26: {
                // Kind 26: runs a continuation on a finished task and completes the result task. A
                // canceled source task cancels the result without calling the continuation. A
                // ContinuationException is unwrapped when its cause is an Exception, so the result
                // fails with the original error; any other exception fails the result as it is.
                TaskHandle task = (TaskHandle) this.target;
                if (task.isCanceled()) {
                    ((ContinuationTask) this.argument).result.setCanceled();
                    return;
                }
                ContinuationTask continuationTask = (ContinuationTask) this.argument;
                Object value;
                try {
                    value = continuationTask.continuation.then(task);
                } catch (ContinuationException e) {
                    if (e.getCause() instanceof Exception) {
                        continuationTask.result.setException((Exception) e.getCause());
                    } else {
                        continuationTask.result.setException(e);
                    }
                    return;
                } catch (Exception e) {
                    continuationTask.result.setException(e);
                    return;
                }
                continuationTask.result.setResult(value);
                return;
            }
            case 27: {
                // Kind 27: like kind 26, but the continuation returns another task, and the result
                // follows that task through success, failure and cancel listeners run on the
                // direct executor. A null task fails the result with a NullPointerException.
                // Unlike kind 26, the continuation is called even if the source task was canceled.
                ContinuationTask continuationTask = (ContinuationTask) this.argument;
                TaskHandle nextTask;
                try {
                    nextTask = (TaskHandle) continuationTask.continuation.then((TaskHandle) this.target);
                } catch (ContinuationException e) {
                    if (e.getCause() instanceof Exception) {
                        continuationTask.result.setException((Exception) e.getCause());
                    } else {
                        continuationTask.result.setException(e);
                    }
                    return;
                } catch (Exception e) {
                    continuationTask.result.setException(e);
                    return;
                }
                if (nextTask == null) {
                    continuationTask.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    DirectExecutor executor = TaskExecutors.DIRECT;
                    nextTask.addOnSuccessListener(executor, continuationTask);
                    nextTask.addOnFailureListener(executor, continuationTask);
                    nextTask.addOnCanceledListener(executor, continuationTask);
                }
                return;
            }
            case 28:
                // Kind 28: reads and calls the cancel listener while holding the completion's
                // lock. A listener that was cleared to null before this ran is skipped, so a
                // removed listener is never called.
                synchronized (((ListenerCompletion) this.argument).lock) {
                    CancelListener listener = (CancelListener) ((ListenerCompletion) this.argument).listener;
                    if (listener != null) {
                        listener.onCanceled((TaskHandle) this.target);
                    }
                }
                return;
            default:
                // Any other kind: calls the failure listener under the same lock with the task's
                // exception, which must be non-null. A listener cleared to null is skipped.
                synchronized (((ListenerCompletion) this.argument).lock) {
                    FailureListener listener = (FailureListener) ((ListenerCompletion) this.argument).listener;
                    if (listener != null) {
                        Exception exception = ((TaskHandle) this.target).getException();
                        Preconditions.checkNotNull(exception);
                        listener.onFailure(exception);
                    }
                }
                return;
        }
    }

    /**
     * Same fields as the first constructor, with both objects given before kind.
     */
    public TaskRunner(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // the last parameter only tells this overload apart from the others
    public TaskRunner(Object argument, Object target, int kind, int variant) {
        // This overload receives argument before target, the reverse of the other two
        // constructors, so the call site must pass them in that order.
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }
}
