/*
 * A stateless function object that turns a LayoutInflater into the settings screen's binding, so
 * callers can share one instance.
 */
package app.ui.handlers

import android.view.LayoutInflater
import app.databinding.ActivitySettingBinding

/** Builds the settings screen's binding from its layout. */
class SettingBindingInflater : (LayoutInflater) -> ActivitySettingBinding {
    override fun invoke(inflater: LayoutInflater): ActivitySettingBinding = ActivitySettingBinding.inflate(inflater)

    companion object {
        @JvmField
        val INSTANCE = SettingBindingInflater()
    }
}
