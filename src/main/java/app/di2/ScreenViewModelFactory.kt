package app.di2

import android.app.Application
import androidx.lifecycle.SavedStateHandle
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
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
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
        @Suppress("UNCHECKED_CAST")
        return build(SingletonComponentImpl.of(application), extras.createSavedStateHandle(), index) as T
    }

    /** Hilt's view-model component, for the fragments that take Hilt's factory: the same view models by class. */
    class ComponentBuilder(private val component: SingletonComponentImpl) : ViewModelComponentBuilder {
        private var handle = SavedStateHandle()

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { this.handle = handle }
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this
        override fun build(): ViewModelComponent {
            val handle = handle
            return object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
                override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
                    INDEXES.mapValues { (_, index) -> Provider { build(component, handle, index) as ViewModel } }
                override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
            }
        }
    }

    companion object {
        /** Builds the view model under [index] of ViewModelFactoryProvider from the component and the screen's saved state. */
        fun build(component: SingletonComponentImpl, handle: SavedStateHandle, index: Int): Any {
            lateinit var holder: ViewModelHolder
            // The player the playback view model takes is built (index 8) only when asked for.
            val player = object : InstanceFactory {
                override fun get(): Any = ViewModelFactoryProvider(component, holder, 8).get()
            }
            holder = ViewModelHolder(component, handle, player)
            return ViewModelFactoryProvider(component, holder, index).get()
        }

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
