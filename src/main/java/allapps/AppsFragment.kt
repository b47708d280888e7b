/*
 * Shows the app list in a RecyclerView, using AppRepository.apps when it is filled and otherwise
 * loading it through AppGameViewModel and waiting on its featured LiveData. ListObserver does the
 * view updates for that stream as type 1 and for ConnectionState as type 0. The remaining members
 * attach the fragment to Hilt: onAttach builds a context wrapper and injects once, and getContext,
 * the layout inflater and the view model factory all go through Hilt.
 */
package allapps

import app.ui.adapter.AppListAdapter
import app.player.ViewBindingFragment
import databinding.FragmentAllGamesBinding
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

class AppsFragment : ViewBindingFragment<FragmentAllGamesBinding>(GamesBindingInflater),
    GeneratedComponentManager<Any> {

    private val viewModel: AppGameViewModel by viewModels()
    /**
     * Public because ListObserver replaces it with each delivered list and refreshes it when the
     * connection drops; null until a list is shown.
     */
    var adapter: AppListAdapter? = null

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
        if (AppRepository.apps.isEmpty() && AppRepository.apps.size <= 0) {
            // Observing starts before loadApps; ListObserver type 1 then builds the adapter and
            // toggles the empty state.
            viewModel.featured.observe(
                viewLifecycleOwner,
                Observer(ListObserver(this@AppsFragment, 1))
            )
            viewModel.loadApps()
        } else {
            val binding = binding
            binding.progressBar.visibility = View.GONE
            // Copies the cached list into a new ArrayList, so later changes to AppRepository.apps
            // do not reach this adapter.
            adapter = AppListAdapter(
                requireActivity(),
                ArrayList(AppRepository.apps),
                true,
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
            Observer(ListObserver(this@AppsFragment, 0))
        )
        return super.onCreateView(layoutInflater, viewGroup, savedInstanceState)
    }

    companion object {
        const val defaultPosition: Int = 0
    }

    private val componentLock = Any()
    private var getContextFixed = false
    private var injected = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var getContext: ContextWrapper? = null

    /**
     * An existing wrapper must belong to this same Activity instance, otherwise checkState fails
     * with the message below; a first attach always passes.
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

    /**
     * Only the first call builds the wrapper and reads the Hilt flag; later calls change nothing.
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
        // The flag is set before the lookup, so when both onAttach overloads run, only the first
        // one injects.
        if (!injected) {
            injected = true
            val singletonComponent =
                ((generatedComponent() as AppsComponentEntryPoint) as FragmentComponentImpl).singletonComponent
            sharedPreferences = singletonComponent.sharedPreferencesProvider.get() as android.content.SharedPreferences
            singletonComponent.editorProvider.get()
        }
    }

    /**
     * The viewModels() delegate reads this when it first creates viewModel, so the view model
     * comes from Hilt's factory wrapping the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        injectFragment()
    }

    /**
     * Returns null while detached unless the flag disabled the fix; otherwise it returns the
     * cached wrapper, building it first if needed.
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
     * The first null test skips the lock once a manager exists; the second stops two threads that
     * both saw null from creating two; volatile makes the assignment visible to all threads.
     */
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
}
