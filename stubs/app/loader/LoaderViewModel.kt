// Stands in for AndroidX loader's LoaderViewModel under a renamed package: the view model keeping a LoaderManager's
// loaders across configuration changes; FACTORY makes it.
package app.loader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LoaderViewModel : ViewModel() {
    companion object {
        @JvmField
        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LoaderViewModel() as T
        }
    }
}
