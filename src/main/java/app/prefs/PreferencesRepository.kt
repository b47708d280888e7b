/*
 * Exposes app preferences as SettingFlow values built over one DataStore of Preferences, and
 * writes single values back to it. Every setting comes from createSetting, which wraps
 * dataStore.data in p_2 with an ExceptionHandlerCoroutine bound to this repository and the key. It
 * then pairs the result with the key and its default. Property initializers and init blocks run in
 * declaration order, and each depends only on dataStore, which the primary constructor assigns
 * before any of them. writeSetting is a suspend call that passes a SetValueAction for the key to
 * dataStore.a and logs IOException failures instead of rethrowing them.
 */
package app.prefs

import app.http.ExceptionHandlerCoroutine
import app.http.SettingFlow
import logging.ErrorLog
import reporting.ErrorReport
import fc.p_2
import app.dispatch3.i_2
import java.io.IOException
import androidx.datastore.preferences.core.Preferences

class PreferencesRepository(val dataStore: i_2<Preferences>) : PreferencesContract {

    init {
        // Settings created in init blocks run in sequence with the property initializers around
        // them, and dataStore is already set here.
        createSetting(PreferenceKeys.KEY_INITIAL_SETTING, InitialSetting.DEFAULT)
    }

    val startOnBoot: SettingFlow<Boolean> = createSetting(PreferenceKeys.KEY_START_ON_BOOT, false)

    val wantHotspot: SettingFlow<Boolean> = createSetting(PreferenceKeys.KEY_WANT_HOTSPOT, false)

    init {
        createSetting(PreferenceKeys.KEY_LISTEN_ALL, false)
    }

    val bindAll: SettingFlow<Boolean> = createSetting(PreferenceKeys.KEY_BIND_ALL, false)

    val automaticIp: SettingFlow<Boolean> = createSetting(PreferenceKeys.KEY_AUTOMATIC_IP, true)

    val useCustomIp: SettingFlow<Boolean> = createSetting(PreferenceKeys.KEY_USE_CUSTOM_IP, false)

    val automaticAuth: SettingFlow<Boolean> = createSetting(PreferenceKeys.KEY_AUTOMATIC_AUTH, true)

    val theme: SettingFlow<Int> = createSetting(PreferenceKeys.KEY_THEME, -16777216)

    val accent: SettingFlow<Int> = createSetting(PreferenceKeys.KEY_ACCENT, 0)

    val enableKotlinScriptEngine: SettingFlow<Boolean> = createSetting(PreferenceKeys.KEY_ENABLE_KOTLIN_SCRIPT_ENGINE, false)

    val trafficConfigSuccess: SettingFlow<Int> = createSetting(PreferenceKeys.KEY_TRAFFIC_CONFIG_SUCCESS, 0)

    val trafficConfigError: SettingFlow<Int> = createSetting(PreferenceKeys.KEY_TRAFFIC_CONFIG_ERROR, 0)

    val trafficContentSuccess: SettingFlow<Int> = createSetting(PreferenceKeys.KEY_TRAFFIC_CONTENT_SUCCESS, 0)

    val trafficContentError: SettingFlow<Int> = createSetting(PreferenceKeys.KEY_TRAFFIC_CONTENT_ERROR, 0)

    val enableDebug: SettingFlow<Boolean> = createSetting(PreferenceKeys.KEY_ENABLE_DEBUG, false)

    val delay: SettingFlow<Int> = createSetting(PreferenceKeys.KEY_DELAY, 80)

    val chance: SettingFlow<Int> = createSetting(PreferenceKeys.KEY_CHANCE, 50)

    val maxConnections: SettingFlow<Int> = createSetting(PreferenceKeys.KEY_MAX_CONNECTIONS, 0)

    val maxConnectionsPerApp: SettingFlow<Int> = createSetting(PreferenceKeys.KEY_MAX_CONNECTIONS_PER_APP, 30)

    val forcePersistentCache: SettingFlow<Boolean> = createSetting(PreferenceKeys.KEY_FORCE_PERSISTENT_CACHE, false)

    val automaticPostWhitelist: SettingFlow<Boolean> = createSetting(PreferenceKeys.KEY_AUTOMATIC_POST_WHITELIST, true)

    val automaticPutWhitelist: SettingFlow<Boolean> = createSetting(PreferenceKeys.KEY_AUTOMATIC_PUT_WHITELIST, true)

    val ditherBitmaps: SettingFlow<Boolean> = createSetting(PreferenceKeys.KEY_DITHER_BITMAPS, false)

    val password: SettingFlow<String> = createSetting(PreferenceKeys.KEY_PASSWORD, "0000")

    val inhibitAlpha: SettingFlow<Boolean> = createSetting(PreferenceKeys.KEY_INHIBIT_ALPHA, true)

    val inhibitFilter: SettingFlow<Boolean> = createSetting(PreferenceKeys.KEY_INHIBIT_FILTER, true)

    val fillScreen: SettingFlow<Boolean> = createSetting(PreferenceKeys.KEY_FILL_SCREEN, false)

    val rootMode: SettingFlow<Boolean> = createSetting(PreferenceKeys.KEY_ROOT_MODE, false)

    val paused: SettingFlow<Boolean> = createSetting(PreferenceKeys.KEY_PAUSED, false)

    val port: SettingFlow<Int> = createSetting(PreferenceKeys.KEY_PORT, 8080)

    /**
     * serverPort uses a different key from port, so the two can hold different values even though
     * both default to 8080.
     */
    val serverPort: SettingFlow<Int> = createSetting(PreferenceKeys.severPort, 8080)

    val jpegQuality: SettingFlow<Int> = createSetting(PreferenceKeys.jpegQuality, 80)

    val notificationImageEnabled: SettingFlow<Boolean> = createSetting(PreferenceKeys.KEY_NOTIFICATION_IMAGE_ENABLED, true)

    val notificationImageColor: SettingFlow<Int> = createSetting(PreferenceKeys.KEY_NOTIFICATION_IMAGE_COLOR, -16777216)

    init {
        createSetting(PreferenceKeys.KEY_ALLOW_NETWORK_CONNECTION, false)
        createSetting(PreferenceKeys.KEY_LAST_VERSION, 0L)
    }

    /**
     * Generic over the key's value type, so defaultValue must match it; the result is a
     * SettingFlow<T>, which each property above receives.
     */
    fun <T> createSetting(key: Preferences.Key<T>, defaultValue: T) =
        SettingFlow(
            p_2(dataStore.data, ExceptionHandlerCoroutine(this, key, null, 3)),
            key,
            defaultValue,
            1
        )

    override suspend fun <T> writeSetting(key: Preferences.Key<T>, value: T) {
        try {
            // The SetValueAction holding key and value is wrapped by l0.i_2 and handed to
            // dataStore.a, which this suspend function waits on.
            dataStore.a(l0.i_2(SetValueAction(key, value, null), null))
        } catch (ioException: IOException) {
            // Only IOException is caught: it is logged under a setValue [..] label built from
            // key.a, and writeSetting then returns normally. Other exceptions, cancellation
            // included, propagate to the caller.
            ErrorLog.log(ErrorReport.create(this, "setValue [${key.a}]", 2), ioException)
        }
    }

}
