/*
 * Merges settings from a list of preference sources into one DataStore Preferences object. migrate
 * walks the sources in list order and skips any whose store has no keys. For each source it uses,
 * it adds a DeletePreferencesFile for that source to the caller-owned results list. It then copies
 * that source's non-default AppSettings values on top of the result built so far, so a later
 * source overrides an earlier one on any key both set.
 */
package app.dispatch3

import android.graphics.Color
import androidx.datastore.preferences.core.Preferences
import logging.ErrorLog
import app.prefs.NightMode
import app.prefs.PreferenceKeys
import app.settings.AppSettings
import app.settings.PreferenceSource
import app.util.getLog

class MigratePreferences(
    private val sources: List<PreferenceSource>,
    private val results: MutableList<DeletePreferencesFile>
) {
    /**
     * When no source has saved keys, this returns the very object it was given. Otherwise it
     * returns a new immutable Preferences rebuilt once for each source it used.
     */
    fun migrate(preferences: Preferences): Preferences {
        var result: Preferences = preferences
        sources.forEach { store ->
            val previous = result
            val savedPrefs = store.preferenceStore
            // keys() may be null or empty, and both mean there is nothing to migrate, so no
            // deletion is queued for that store either.
            val shouldMigrate = !savedPrefs.keys().isNullOrEmpty()
            ErrorLog.log(getLog(store, "shouldMigrate", "shouldMigrate: $shouldMigrate"))
            ErrorLog.log(getLog(store, "shouldMigrate", "Saved settings: ${savedPrefs.keys().joinToString()}"))
            if (shouldMigrate) {
                // This only queues the deletion. Nothing here calls delete, so the old files stay
                // in place until whoever holds results does.
                results.add(DeletePreferencesFile(store))
                ErrorLog.log(getLog(store, "migrate"))
                // Start from what is already there and copy over only values that differ from their defaults
                val migrated = previous.toMutablePreferences()
                // Values are read as typed fields through AppSettings rather than from the raw
                // keys.
                AppSettings(store.preferenceStore)
                    .also {
                        // A value equal to its default writes nothing, so a key already in the
                        // result keeps its current value. For example, with jpegQuality 80 an
                        // earlier 60 stays, while 75 overwrites it.
                        if (it.nightMode != NightMode.DEFAULT) migrated[PreferenceKeys.nightMode] = it.nightMode
                        if (it.keepAwake) migrated[PreferenceKeys.keepAwake] = it.keepAwake
                        if (it.stopOnSleep) migrated[PreferenceKeys.stopOnSleep] = it.stopOnSleep
                        if (it.startOnBoot) migrated[PreferenceKeys.startOnBoot] = it.startOnBoot
                        if (it.autoStartStop) migrated[PreferenceKeys.autoStartStop] = it.autoStartStop
                        // Here the test is the other way round: notifySlowConnections is written
                        // only when false. The same holds for htmlShowPressStart, hidePinOnStart,
                        // newPinOnAppStart, blockAddress and useWiFiOnly.
                        if (!it.notifySlowConnections) migrated[PreferenceKeys.notifySlowConnections] = it.notifySlowConnections
                        if (it.htmlEnableButtons) migrated[PreferenceKeys.htmlEnableButtons] = it.htmlEnableButtons
                        if (!it.htmlShowPressStart) migrated[PreferenceKeys.htmlShowPressStart] = it.htmlShowPressStart
                        // The colour is compared as a packed int with Color.BLACK, so only a
                        // different ARGB value is copied.
                        if (it.htmlBackColor != Color.BLACK) migrated[PreferenceKeys.htmlBackColor] = it.htmlBackColor
                        if (it.vrMode != 0) migrated[PreferenceKeys.vrMode] = it.vrMode
                        if (it.imageCrop) migrated[PreferenceKeys.imageCrop] = it.imageCrop
                        if (it.imageCropTop != 0) migrated[PreferenceKeys.imageCropTop] = it.imageCropTop
                        if (it.imageCropBottom != 0) migrated[PreferenceKeys.imageCropBottom] = it.imageCropBottom
                        if (it.imageCropLeft != 0) migrated[PreferenceKeys.imageCropLeft] = it.imageCropLeft
                        if (it.imageCropRight != 0) migrated[PreferenceKeys.imageCropRight] = it.imageCropRight
                        if (it.imageGrayscale) migrated[PreferenceKeys.imageGrayscale] = it.imageGrayscale
                        if (it.jpegQuality != 80) migrated[PreferenceKeys.jpegQuality] = it.jpegQuality
                        if (it.resizeFactor != 50) migrated[PreferenceKeys.resizeFactor] = it.resizeFactor
                        if (it.rotation != 0) migrated[PreferenceKeys.rotation] = it.rotation
                        if (it.maxFPS != 30) migrated[PreferenceKeys.maxFps] = it.maxFPS
                        if (it.enablePin) migrated[PreferenceKeys.enablePin] = it.enablePin
                        if (!it.hidePinOnStart) migrated[PreferenceKeys.hidePinOnStart] = it.hidePinOnStart
                        if (!it.newPinOnAppStart) migrated[PreferenceKeys.newPinOnAppStart] = it.newPinOnAppStart
                        if (it.autoChangePin) migrated[PreferenceKeys.autoChangePin] = it.autoChangePin
                        // The pin is compared by string value, so only "0000" itself is skipped;
                        // "0" or an empty string would still be written.
                        if (it.pin != "0000") migrated[PreferenceKeys.pin] = it.pin
                        if (!it.blockAddress) migrated[PreferenceKeys.blockAddress] = it.blockAddress
                        if (!it.useWiFiOnly) migrated[PreferenceKeys.useWiFiOnly] = it.useWiFiOnly
                        if (it.enableIPv6) migrated[PreferenceKeys.enableIPv6] = it.enableIPv6
                        if (it.enableLocalHost) migrated[PreferenceKeys.enableLocalHost] = it.enableLocalHost
                        if (it.localHostOnly) migrated[PreferenceKeys.localHostOnly] = it.localHostOnly
                        if (it.severPort != 8080) migrated[PreferenceKeys.severPort] = it.severPort
                        if (it.loggingVisible) migrated[PreferenceKeys.loggingVisible] = it.loggingVisible
                    }
                // Freezing the copy back into Preferences makes it the starting point for the next
                // source in the list.
                result = migrated.toPreferences()
            }
        }
        return result
    }
}
