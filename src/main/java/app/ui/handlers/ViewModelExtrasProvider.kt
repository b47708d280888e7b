/*
 * Gives the activity's default view-model creation extras on demand, reading them from the
 * activity again each time it is invoked.
 */
package app.ui.handlers

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    private val activity: ComponentActivity,
    private val kind: Int
) : Function0<CreationExtras> {

    fun getCreationExtras(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }

    override fun invoke(): CreationExtras {
        return getCreationExtras()
    }
}
