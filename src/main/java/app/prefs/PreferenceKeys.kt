/*
 * Declares typed DataStore keys, each pairing a stored name with a value type. A key holds no
 * default, so reading one that was never written yields null. The stored name string is what
 * identifies a value on disk.
 */
package app.prefs

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The keys of the settings kept in the preferences DataStore: the KEY_ ones PreferencesRepository reads, and the ones
 * MigratePreferences fills from the older settings store. A key read and written under two names is one setting
 * (startOnBoot), so both names share the same stored name.
 */
object PreferenceKeys {
    /**
     * This is the one string-typed setting besides PASSWORD and PIN.
     */
    @JvmField val KEY_INITIAL_SETTING = stringPreferencesKey("INITIAL_SETTING")
    @JvmField val KEY_START_ON_BOOT = booleanPreferencesKey("START_ON_BOOT")
    @JvmField val KEY_WANT_HOTSPOT = booleanPreferencesKey("WANT_HOTSPOT")
    @JvmField val KEY_LISTEN_ALL = booleanPreferencesKey("LISTEN_ALL")
    @JvmField val KEY_BIND_ALL = booleanPreferencesKey("BIND_ALL")
    @JvmField val KEY_AUTOMATIC_IP = booleanPreferencesKey("AUTOMATIC_IP")
    @JvmField val KEY_USE_CUSTOM_IP = booleanPreferencesKey("USE_CUSTOM_IP")
    @JvmField val KEY_AUTOMATIC_AUTH = booleanPreferencesKey("AUTOMATIC_AUTH")
    @JvmField val KEY_THEME = intPreferencesKey("THEME")
    @JvmField val KEY_ACCENT = intPreferencesKey("ACCENT")
    @JvmField val KEY_ENABLE_KOTLIN_SCRIPT_ENGINE = booleanPreferencesKey("ENABLE_KOTLIN_SCRIPT_ENGINE")
    /**
     * These four int counters are separate entries. Each is read and written on its own.
     */
    @JvmField val KEY_TRAFFIC_CONFIG_SUCCESS = intPreferencesKey("TRAFFIC_CONFIG_SUCCESS")
    @JvmField val KEY_TRAFFIC_CONFIG_ERROR = intPreferencesKey("TRAFFIC_CONFIG_ERROR")
    @JvmField val KEY_TRAFFIC_CONTENT_SUCCESS = intPreferencesKey("TRAFFIC_CONTENT_SUCCESS")
    @JvmField val KEY_TRAFFIC_CONTENT_ERROR = intPreferencesKey("TRAFFIC_CONTENT_ERROR")
    @JvmField val KEY_ENABLE_DEBUG = booleanPreferencesKey("ENABLE_DEBUG")
    @JvmField val KEY_DELAY = intPreferencesKey("DELAY")
    @JvmField val KEY_CHANCE = intPreferencesKey("CHANCE")
    @JvmField val KEY_MAX_CONNECTIONS = intPreferencesKey("MAX_CONNECTIONS")
    @JvmField val KEY_MAX_CONNECTIONS_PER_APP = intPreferencesKey("MAX_CONNECTIONS_PER_APP")
    @JvmField val KEY_FORCE_PERSISTENT_CACHE = booleanPreferencesKey("FORCE_PERSISTENT_CACHE")
    @JvmField val KEY_AUTOMATIC_POST_WHITELIST = booleanPreferencesKey("AUTOMATIC_POST_WHITELIST")
    @JvmField val KEY_AUTOMATIC_PUT_WHITELIST = booleanPreferencesKey("AUTOMATIC_PUT_WHITELIST")
    @JvmField val KEY_DITHER_BITMAPS = booleanPreferencesKey("DITHER_BITMAPS")
    /**
     * Stored as a plain string entry, like PIN below.
     */
    @JvmField val KEY_PASSWORD = stringPreferencesKey("PASSWORD")
    @JvmField val KEY_INHIBIT_ALPHA = booleanPreferencesKey("INHIBIT_ALPHA")
    @JvmField val KEY_INHIBIT_FILTER = booleanPreferencesKey("INHIBIT_FILTER")
    @JvmField val KEY_FILL_SCREEN = booleanPreferencesKey("FILL_SCREEN")
    @JvmField val KEY_ROOT_MODE = booleanPreferencesKey("ROOT_MODE")
    @JvmField val KEY_PAUSED = booleanPreferencesKey("PAUSED")
    /**
     * "PORT" and "SERVER_PORT" (severPort) are different stored names, so the two ports are kept
     * apart.
     */
    @JvmField val KEY_PORT = intPreferencesKey("PORT")
    @JvmField val KEY_ALLOW_NETWORK_CONNECTION = booleanPreferencesKey("ALLOW_NETWORK_CONNECTION")
    /**
     * This is the only long-typed key. Reading it through an int key of the same name would not
     * find it typed as expected.
     */
    @JvmField val KEY_LAST_VERSION = longPreferencesKey("LAST_VERSION")
    @JvmField val KEY_NOTIFICATION_IMAGE_ENABLED = booleanPreferencesKey("NOTIFICATION_IMAGE_ENABLED")
    @JvmField val KEY_NOTIFICATION_IMAGE_COLOR = intPreferencesKey("NOTIFICATION_IMAGE_COLOR")

    /**
     * These camelCase keys use upper-snake stored names just like the KEY_ ones, so the two naming
     * groups share a single namespace of names.
     */
    @JvmField val nightMode = intPreferencesKey("NIGHT_MODE")
    @JvmField val keepAwake = booleanPreferencesKey("KEEP_AWAKE")
    @JvmField val stopOnSleep = booleanPreferencesKey("STOP_ON_SLEEP")
    /**
     * This is the same Key object, so writes through startOnBoot and KEY_START_ON_BOOT update one
     * entry.
     */
    @JvmField val startOnBoot = KEY_START_ON_BOOT
    @JvmField val autoStartStop = booleanPreferencesKey("AUTO_START_STOP")
    @JvmField val notifySlowConnections = booleanPreferencesKey("NOTIFY_SLOW_CONNECTIONS")
    @JvmField val htmlEnableButtons = booleanPreferencesKey("HTML_ENABLE_BUTTONS")
    @JvmField val htmlShowPressStart = booleanPreferencesKey("HTML_SHOW_PRESS_START")
    @JvmField val htmlBackColor = intPreferencesKey("HTML_BACK_COLOR")
    @JvmField val vrMode = intPreferencesKey("VR_MODE")
    @JvmField val imageCrop = booleanPreferencesKey("IMAGE_CROP")
    /**
     * The four crop edges are separate int entries that sit beside the imageCrop switch.
     */
    @JvmField val imageCropTop = intPreferencesKey("IMAGE_CROP_TOP")
    @JvmField val imageCropBottom = intPreferencesKey("IMAGE_CROP_BOTTOM")
    @JvmField val imageCropLeft = intPreferencesKey("IMAGE_CROP_LEFT")
    @JvmField val imageCropRight = intPreferencesKey("IMAGE_CROP_RIGHT")
    @JvmField val imageGrayscale = booleanPreferencesKey("IMAGE_GRAYSCALE")
    /**
     * jpegQuality, resizeFactor, rotation and maxFps are plain ints; no range is enforced here.
     */
    @JvmField val jpegQuality = intPreferencesKey("JPEG_QUALITY")
    @JvmField val resizeFactor = intPreferencesKey("RESIZE_FACTOR")
    @JvmField val rotation = intPreferencesKey("ROTATION")
    @JvmField val maxFps = intPreferencesKey("MAX_FPS")
    @JvmField val enablePin = booleanPreferencesKey("ENABLE_PIN")
    @JvmField val hidePinOnStart = booleanPreferencesKey("HIDE_PIN_ON_START")
    @JvmField val newPinOnAppStart = booleanPreferencesKey("NEW_PIN_ON_APP_START")
    @JvmField val autoChangePin = booleanPreferencesKey("AUTO_CHANGE_PIN")
    /**
     * The PIN is kept as a string.
     */
    @JvmField val pin = stringPreferencesKey("PIN")
    @JvmField val blockAddress = booleanPreferencesKey("BLOCK_ADDRESS")
    @JvmField val useWiFiOnly = booleanPreferencesKey("USE_WIFI_ONLY")
    @JvmField val enableIPv6 = booleanPreferencesKey("ENABLE_IPV6")
    @JvmField val enableLocalHost = booleanPreferencesKey("ENABLE_LOCAL_HOST")
    @JvmField val localHostOnly = booleanPreferencesKey("LOCAL_HOST_ONLY")
    /**
     * The field name and the stored name differ. Only "SERVER_PORT" matters for what is on disk.
     */
    @JvmField val severPort = intPreferencesKey("SERVER_PORT")
    @JvmField val loggingVisible = booleanPreferencesKey("LOGGING_VISIBLE")
}
