/*
 * Starts a Remote Config refresh and then loads a cached flag. Settings with a zero minimum fetch
 * interval are applied on the client's executor. A task chain then runs from the cached config
 * through FetchRequest and ResultMapper to ConfigContinuation, with listeners attached to its
 * outcome. The fetch runs asynchronously, so fetch returns before it completes; only the
 * isProShowed read at the end is synchronous.
 */
package app.di2

import app.ads3.AppPreferences
import app.config.ConfigContinuation
import app.config.ConfigTask
import app.dispatch.SwitchDispatcher
import base.FetchSettings
import callbacks.TaskCallback
import com.google.android.gms.internal.ads.Vw
import configfetch.FetchHandler
import executors.ImmediateExecutor
import fetchsteps.FetchRequest
import fetchsteps.ResultMapper
import playback.TaskListener

class RemoteConfigFetcher {
    fun fetch(): Unit {
        val lazyConfig = AppPreferences.fetchFirebaseRemoteConfig
        val gVar = FetchSettings(6)
        gVar.minimumFetchIntervalInSeconds = 0L
        gVar.minimumFetchIntervalInSeconds = 0L
        val client = AppPreferences.remoteConfig()
        // Copies the timeout and interval into a fresh settings object, and that copy is the one
        // handed to the client.
        val settings = FetchSettings(0, 0)
        settings.fetchTimeout = gVar.fetchTimeout
        settings.minimumFetchIntervalInSeconds = gVar.minimumFetchIntervalInSeconds
        // Applies the copied settings on the config client's executor
        Vw.f(ConfigTask(client, 0, settings), client.executor)
        val fetchClient = AppPreferences.remoteConfig()
        val fetchHandler = fetchClient.fetchHandler
        val metadata = fetchHandler.metadata
        val minimumFetchInterval = metadata.preferences.getLong(
            "minimum_fetch_interval_in_seconds",
            FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL
        )
        // This is a copy, so adding the fetch-type header leaves the handler's own header map
        // unchanged.
        val headers = HashMap(fetchHandler.customHeaders)
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1")
        val cachedTask = fetchHandler.configCache.load()
        val fetchRequest = FetchRequest(fetchHandler, minimumFetchInterval, headers)
        val fetchTask = cachedTask.continueWith(fetchHandler.executor, fetchRequest)
            .continueOnSuccess(ImmediateExecutor.INSTANCE, ResultMapper(22))
        val continuation = ConfigContinuation(fetchClient)
        fetchTask.continueOnSuccess(fetchClient.executor, continuation)
            .addSuccessListener(TaskListener(0))
            .addFailureListener(TaskCallback(26))
            .addOnCompleteListener(SwitchDispatcher(0))
        val result = AppPreferences.preferences()
        // Falls back to false when no preferences are available or the key is absent.
        AppPreferences.isProShowed = result?.getBoolean("isProShowed", false) ?: false
        return Unit
    }
}
