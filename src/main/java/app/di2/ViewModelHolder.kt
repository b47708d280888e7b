package app.di2

import androidx.lifecycle.SavedStateHandle
import provision.InstanceFactory

/**
 * What one screen's view models are built from: the application-wide component, the saved state
 * of the screen, and the player provider for the playback view model.
 */
class ViewModelHolder(
    @JvmField val singletonComponent: SingletonComponentImpl,
    @JvmField val stateHandle: SavedStateHandle,
    @JvmField val exoPlayerProvider: InstanceFactory
)
