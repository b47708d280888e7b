/*
 * Shows the game list the same way AppsFragment shows apps, but reads AppRepository.games, loads
 * through loadGames, observes the view model's recent LiveData and hands both that stream and
 * ConnectionState to AllAppsUpdateHandler with types 1 and 0. Its binding comes from
 * AllAppsBindingInflater as a FragmentAllAppsBinding. The Hilt members work as in AppsFragment:
 * onAttach builds the context wrapper and injects once, and getContext, the inflater and the view
 * model factory use Hilt's wrappers.
 */
package allapps

import app.ui.adapter.AppListAdapter
import app.player.ViewBindingFragment
import app.databinding.FragmentAllAppsBinding
import di.FragmentComponentImpl
import app.nordelio.ConnectionState
import repository.AppRepository
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.example.screenmirroring.ui.activities.appsgames.AppGamesListActivity
import com.example.screenmirroring.viewmodels.AppGameViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

class GamesFragment : ViewBindingFragment<FragmentAllAppsBinding>(AllAppsBindingInflater),
    GeneratedComponentManager<Any> {

    private val viewModel: AppGameViewModel by viewModels()
    /**
     * Set here when cached games exist; public, so code holding the fragment can also replace it.
     */
    var adapter: AppListAdapter? = null

    /**
     * Clones the inflater with a Hilt context wrapper so views inflated for this fragment see its
     * component.
     */
    public override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(layoutInflater, this)
        )
    }

    /**
     * Any host other than AppGamesListActivity makes this cast throw ClassCastException.
     */
    override fun onViewBound() {
        (activity as AppGamesListActivity).onContentReady()
    }

    override fun onThemeApplied() {
        // Nothing cached yet: load the list through the view model
        if (AppRepository.games.isEmpty() && AppRepository.games.size <= 0) {
            // The observer is registered before loadGames starts the load.
            viewModel.recent.observe(
                viewLifecycleOwner,
                Observer(AllAppsUpdateHandler(this, 1))
            )
            viewModel.loadGames()
        } else {
            val binding = binding
            binding.progressBar.visibility = View.GONE
            // The cached games are copied into a new ArrayList, so later repository changes do not
            // reach this adapter.
            adapter = AppListAdapter(
                requireActivity(),
                ArrayList(AppRepository.games),
                false,
                null
            )
            binding.recyclerView.adapter = adapter
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ConnectionState.liveData.observe(
            viewLifecycleOwner,
            Observer(AllAppsUpdateHandler(this, 0))
        )
        return super.onCreateView(layoutInflater, viewGroup, savedInstanceState)
    }

    companion object {
        const val defaultPosition = 0
    }

    /**
     * Read outside the lock in generatedComponent; volatile lets a manager assigned by one thread
     * be seen by the others.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var getContext: ContextWrapper? = null
    protected var getContextFixed = false

    /**
     * Only the first call builds the wrapper from the base context and reads the Hilt flag; later
     * calls change nothing.
     */
    fun initComponentContext() {
        if (getContext == null) {
            getContext =
                FragmentComponentManager.createContextWrapper(super.getContext(), this)
            getContextFixed = FragmentGetContextFix
                .isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    // Pulls the injected dependencies from the generated component once
    fun injectFragment() {
        // Set before the lookup, so when both onAttach overloads run only the first injects; the
        // cast needs the generated component to be a FragmentComponentImpl.
        if (!injected) {
            injected = true
            val singletonComponent =
                ((generatedComponent() as GamesComponentEntryPoint) as FragmentComponentImpl).singletonComponent
            sharedPreferences = singletonComponent.sharedPreferencesProvider.get() as android.content.SharedPreferences
            singletonComponent.editorProvider.get()
        }
    }

    val componentLock = Any()

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager =
                        FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    }

    /**
     * Declared after the methods but, like every property initializer, set to false during
     * construction, before any onAttach.
     */
    private var injected = false

    /**
     * Null while detached unless the flag disabled the fix; otherwise the cached wrapper, built on
     * demand.
     */
    override fun getContext(): Context? {
        return if (super.getContext() == null && !getContextFixed) {
            null
        } else {
            initComponentContext()
            getContext
        }
    }

    /**
     * An existing wrapper must belong to this same Activity instance, or checkState fails with the
     * message below.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = getContext
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(
                componentContext
            ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        injectFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        injectFragment()
    }
}
