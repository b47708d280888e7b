/*
 * Inflates the how-to-use screen's view binding from the LayoutInflater it receives.
 */
package app.ui.handlers

import android.view.LayoutInflater
import app.databinding.ActivityHowToUseBinding

object HowToUseBindingInflater : Function1<LayoutInflater, ActivityHowToUseBinding> {

    override fun invoke(p1: LayoutInflater): ActivityHowToUseBinding {
        return ActivityHowToUseBinding.inflate(p1)
    }
}
