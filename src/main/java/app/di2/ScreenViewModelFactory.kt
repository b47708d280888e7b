package app.di2

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.example.screenmirroring.viewmodels.AppGameViewModel
import com.example.screenmirroring.viewmodels.AudioViewModel
import com.example.screenmirroring.viewmodels.DocumentsViewModel
import com.example.screenmirroring.viewmodels.FaqViewModel
import com.example.screenmirroring.viewmodels.ImageViewModel
import com.example.screenmirroring.viewmodels.LanguageViewModel
import com.example.screenmirroring.viewmodels.PdfViewerViewModel
import com.example.screenmirroring.viewmodels.VideoPlayerViewModel
import com.example.screenmirroring.viewmodels.VideoViewModel
import provision.InstanceFactory

/**
 * The injected screens' view-model factory: the app's view models are built by
 * ViewModelFactoryProvider (under its index) from the application component and the screen's saved
 * state; any other view model goes to [delegate].
 */
class ScreenViewModelFactory(
    private val application: Application,
    private val delegate: ViewModelProvider.Factory
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val index = INDEXES[modelClass] ?: return delegate.create(modelClass, extras)
        val component = SingletonComponentImpl.of(application)
        lateinit var holder: ViewModelHolder
        // The player the playback view model takes is built (index 8) only when asked for.
        val player = object : InstanceFactory {
            override fun get(): Any = ViewModelFactoryProvider(component, holder, 8).get()
        }
        holder = ViewModelHolder(component, extras.createSavedStateHandle(), player)
        @Suppress("UNCHECKED_CAST")
        return ViewModelFactoryProvider(component, holder, index).get() as T
    }

    private companion object {
        val INDEXES: Map<Class<*>, Int> = mapOf(
            AppGameViewModel::class.java to 0,
            AudioViewModel::class.java to 1,
            DocumentsViewModel::class.java to 2,
            FaqViewModel::class.java to 3,
            ImageViewModel::class.java to 4,
            LanguageViewModel::class.java to 5,
            PdfViewerViewModel::class.java to 6,
            VideoPlayerViewModel::class.java to 7,
            VideoViewModel::class.java to 9,
        )
    }
}
