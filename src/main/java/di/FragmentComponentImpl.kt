package di

import allapps.AppsComponentEntryPoint
import allapps.GamesComponentEntryPoint
import androidx.fragment.app.Fragment
import app.audio.CallbackEntry
import app.audio2.AudioListFragmentInjector
import app.di2.SingletonComponentImpl
import app.lifecycle.AudioFragmentInjector
import app.ui.video.VideoAlbumsFragment_GeneratedInjector
import app.ui.video.VideoFragmentInjector

/**
 * One fragment's component. It serves the fragments' injectors and entry points and reaches the
 * application-wide bindings through [singletonComponent].
 */
class FragmentComponentImpl(@JvmField val singletonComponent: SingletonComponentImpl) :
    AudioListFragmentInjector, VideoFragmentInjector, VideoAlbumsFragment_GeneratedInjector,
    AudioFragmentInjector, AppsComponentEntryPoint, GamesComponentEntryPoint, CallbackEntry {

    /** VideoAlbumsFragment has no fields filled from the component. */
    override fun injectVideoAlbumsFragment(fragment: Fragment) = Unit
}
