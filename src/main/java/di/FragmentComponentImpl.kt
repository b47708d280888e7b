package di

import allapps.AppsComponentEntryPoint
import allapps.GamesComponentEntryPoint
import androidx.fragment.app.Fragment
import app.audio.CallbackEntry
import app.audio2.AudioListFragmentInjector
import app.di2.ScreenViewModelFactory
import app.di2.SingletonComponentImpl
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.internal.GeneratedComponent
import app.lifecycle.AudioFragmentInjector
import app.ui.video.VideoAlbumsFragment_GeneratedInjector
import app.ui.video.VideoFragmentInjector

/**
 * One fragment's component. It serves the fragments' injectors and entry points and reaches the
 * application-wide bindings through [singletonComponent].
 */
class FragmentComponentImpl(@JvmField val singletonComponent: SingletonComponentImpl) :
    AudioListFragmentInjector, VideoFragmentInjector, VideoAlbumsFragment_GeneratedInjector,
    AudioFragmentInjector, AppsComponentEntryPoint, GamesComponentEntryPoint, CallbackEntry, GeneratedComponent,
    FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint {

    /** VideoAlbumsFragment has no fields filled from the component. */
    override fun injectVideoAlbumsFragment(fragment: Fragment) = Unit

    /** Hilt's view-model factory of the fragments that ask Hilt for it: the app's view models, built as the screens build them. */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ScreenViewModelFactory.INDEXES.mapValues { true },
            ScreenViewModelFactory.ComponentBuilder(singletonComponent)
        )
}
