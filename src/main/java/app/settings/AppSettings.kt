/*
 * Exposes the app's persisted settings as typed Kotlin properties, each delegated to a
 * PreferenceProperty that reads and writes one key in the given PreferenceStore. The companion
 * factory picks getter and setter objects from the runtime type of the default value. That default
 * therefore fixes both the stored type and the value used when the key is absent. On construction,
 * the night-mode value is remapped to suit the running Android version.
 */
package app.settings

import android.graphics.Color
import android.os.Build
import app.prefs.PreferenceStore
import java.util.Collections

class AppSettings(preferences: PreferenceStore) {
    companion object {
        /**
         * The cast to PreferenceProperty<T> is unchecked; it holds because each branch matches the
         * runtime type of defaultValue. Any default other than Boolean, Int, Long, Float or String
         * throws IllegalArgumentException while AppSettings is being constructed.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T : Any> createPreference(
            preferences: PreferenceStore,
            key: String,
            defaultValue: T
        ): PreferenceProperty<T> {
            // The literal's type decides the branch: 0L selects the Long getter and setter,
            // whereas a bare 0 would select the Int pair and store a different type.
            return when (defaultValue) {
                is Boolean -> PreferenceProperty(preferences, key, defaultValue, BooleanGetter, BooleanSetter)
                is Int -> PreferenceProperty(preferences, key, defaultValue, IntGetter, IntSetter)
                is Long -> PreferenceProperty(preferences, key, defaultValue, LongGetter, LongSetter)
                is Float -> PreferenceProperty(preferences, key, defaultValue, FloatGetter, FloatSetter)
                is String -> PreferenceProperty(preferences, key, defaultValue, StringGetter, StringSetter)
                else -> throw IllegalArgumentException("Unsupported preference type")
            } as PreferenceProperty<T>
        }
    }

    /**
     * Starts from NightModeDefault when nothing is stored; the init block may rewrite whatever
     * value is read here.
     */
    var nightMode: Int by
        createPreference(
            preferences,
            "PREF_KEY_NIGHT_MODE_V2",
            NightModeDefault
        )

    var keepAwake: Boolean by
        createPreference(
            preferences,
            "PREF_KEY_KEEP_AWAKE",
            false
        )

    var stopOnSleep: Boolean by
        createPreference(
            preferences,
            "PREF_KEY_STOP_ON_SLEEP",
            false
        )

    var startOnBoot: Boolean by
        createPreference(
            preferences,
            "PREF_KEY_START_ON_BOOT",
            false
        )

    var autoStartStop: Boolean by
        createPreference(
            preferences,
            "PREF_KEY_AUTO_START_STOP",
            false
        )

    var notifySlowConnections: Boolean by
        createPreference(
            preferences,
            "PREF_KEY_NOTIFY_SLOW_CONNECTIONS",
            true
        )

    var htmlEnableButtons: Boolean by
        createPreference(
            preferences,
            "PREF_KEY_HTML_ENABLE_BUTTONS",
            false
        )

    var htmlShowPressStart: Boolean by
        createPreference(
            preferences,
            "PREF_KEY_HTML_SHOW_PRESS_START",
            true
        )

    /**
     * Stored as a packed ARGB Int, with Color.BLACK as the fallback.
     */
    var htmlBackColor: Int by
        createPreference(
            preferences,
            "PREF_KEY_HTML_BACK_COLOR",
            Color.BLACK
        )

    var vrMode: Int by
        createPreference(
            preferences,
            "PREF_KEY_VR_MODE",
            0
        )

    var imageCrop: Boolean by
        createPreference(
            preferences,
            "PREF_KEY_IMAGE_CROP",
            false
        )

    /**
     * The four crop offsets are separate Int keys, each defaulting to 0, so each one is read and
     * saved on its own.
     */
    var imageCropTop: Int by
        createPreference(
            preferences,
            "PREF_KEY_IMAGE_CROP_TOP",
            0
        )

    var imageCropBottom: Int by
        createPreference(
            preferences,
            "PREF_KEY_IMAGE_CROP_BOTTOM",
            0
        )

    var imageCropLeft: Int by
        createPreference(
            preferences,
            "PREF_KEY_IMAGE_CROP_LEFT",
            0
        )

    var imageCropRight: Int by
        createPreference(
            preferences,
            "PREF_KEY_IMAGE_CROP_RIGHT",
            0
        )

    var imageGrayscale: Boolean by
        createPreference(
            preferences,
            "PREF_KEY_IMAGE_GRAYSCALE",
            false
        )

    var jpegQuality: Int by
        createPreference(
            preferences,
            "PREF_KEY_JPEG_QUALITY",
            80
        )

    var resizeFactor: Int by
        createPreference(
            preferences,
            "PREF_KEY_RESIZE_FACTOR",
            50
        )

    var rotation: Int by
        createPreference(
            preferences,
            "PREF_KEY_ROTATION",
            0
        )

    var maxFPS: Int by
        createPreference(
            preferences,
            "PREF_KEY_MAX_FPS_2",
            30
        )

    var enablePin: Boolean by
        createPreference(
            preferences,
            "PREF_KEY_ENABLE_PIN",
            false
        )

    var hidePinOnStart: Boolean by
        createPreference(
            preferences,
            "PREF_KEY_HIDE_PIN_ON_START",
            true
        )

    var newPinOnAppStart: Boolean by
        createPreference(
            preferences,
            "PREF_KEY_NEW_PIN_ON_APP_START",
            true
        )

    var autoChangePin: Boolean by
        createPreference(
            preferences,
            "PREF_KEY_AUTO_CHANGE_PIN",
            false
        )

    /**
     * Kept as a String, so any leading zeros in the PIN survive storage.
     */
    var pin: String by
        createPreference(
            preferences,
            "PREF_KEY_SET_PIN",
            "0000"
        )

    var blockAddress: Boolean by
        createPreference(
            preferences,
            "PREF_KEY_BLOCK_ADDRESS",
            true
        )

    var useWiFiOnly: Boolean by
        createPreference(
            preferences,
            "PREF_KEY_USE_WIFI_ONLY",
            true
        )

    var enableIPv6: Boolean by
        createPreference(
            preferences,
            "PREF_KEY_ENABLE_IPV6",
            false
        )

    var enableLocalHost: Boolean by
        createPreference(
            preferences,
            "PREF_KEY_ENABLE_LOCAL_HOST",
            false
        )

    var localHostOnly: Boolean by
        createPreference(
            preferences,
            "PREF_KEY_LOCAL_HOST_ONLY",
            false
        )

    /**
     * An Int default, so this key goes through IntGetter and IntSetter; 8080 applies until a value
     * is stored.
     */
    var severPort: Int by
        createPreference(
            preferences,
            "PREF_KEY_SERVER_PORT",
            8080
        )

    var loggingVisible: Boolean by
        createPreference(
            preferences,
            "PREF_KEY_LOGGING_VISIBLE",
            false
        )

    private var loggingOn: Boolean by
        createPreference(
            preferences,
            "PREF_KEY_LOGGING_ON",
            false
        )

    private var lastIAURequestTimeStamp: Long by
        createPreference(
            preferences,
            "PREF_KEY_LAST_IAU_REQUEST_TIMESTAMP",
            0L
        )

    /**
     * Placed after all property declarations because initializers run in textual order, and
     * nightMode's delegate must exist before it is read here. On SDK 29 or newer a stored 3
     * becomes -1, and below 29 a stored -1 becomes 3. Any other value is left alone. Each
     * assignment writes the remapped value back to the store, so the swap happens once per change
     * of platform.
     */
    init {
        // Swap the stored night mode value between Android 10 and older versions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && nightMode == 3) {
            // SDK 29 and above map 3 to -1.
            nightMode = -1
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && nightMode == -1) {
            nightMode = 3
        }

        val synchronizedSet =
            Collections.synchronizedSet(HashSet<Any?>())
    }
}
