package base

import android.app.Application
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application base AppBaseApplication builds on, where Hilt's generated base would stand. The app's injected
 * singletons live in app.di2.SingletonComponentImpl, built on first use from the application context; the
 * component handed out here answers the one Hilt entry point the fragments ask the application for (their
 * getContext fix: not disabled).
 */
abstract class BaseApp : Application(), GeneratedComponentManager<Any> {

    private val component = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    }

    override fun generatedComponent(): Any = component
}
