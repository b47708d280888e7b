/*
 * Creates shared-preferences objects on demand. Index 0 opens the named preferences file in
 * private mode (0) from the module's context. Index 1 returns an Editor on the preferences from
 * the module's provider. Any other index throws AssertionError.
 */
package app.di2

import android.content.SharedPreferences
import checks.TypeUtils
import provision.InstanceFactory

class PreferencesProvider(val module: SingletonComponentImpl, val index: Int) :
    InstanceFactory {
    override fun get(): Any {
        if (this.index != 0) {
            if (this.index == 1) {
                val preferences = module.sharedPreferencesProvider.get() as SharedPreferences
                // Each call returns a fresh editor, and edits persist only after the caller
                // applies or commits them.
                val edit: SharedPreferences.Editor = preferences.edit()
                TypeUtils.checkNotNull(edit)
                return edit
            }
            throw AssertionError(this.index)
        }
        val context = this.module.contextModule.context
        TypeUtils.checkNotNull(context)
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("screen_mirroring_shared_prefs_db", 0)
        TypeUtils.checkNotNull(sharedPreferences)
        return sharedPreferences
    }
}
