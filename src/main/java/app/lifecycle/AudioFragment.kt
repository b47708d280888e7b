/*
 * Shows audio artists in a two-column grid once the audio read permission is held, and ties the
 * fragment to a generated injection component. onViewBound asks for the permission, and onResume
 * or a granted result calls loadAudio, which starts the view model's load and observes its
 * favorites. getContext, onGetLayoutInflater and onAttach all share one lazily built
 * ComponentContextWrapper. The component manager is created once, and the first attach runs the
 * injector cast.
 */
package app.lifecycle

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.nordelio.CastUtils
import app.nordelio.ConnectionState
import app.component.ComponentContextWrapper
import app.component.ComponentManager
import app.dialog2.PermissionBottomSheet
import app.dispatch3.DispatchFunction
import app.dialog.DialogHolder
import app.injection.GeneratedComponent
import app.player.SimpleViewBindingFragment
import app.databinding.FragmentAudioArtistsBinding
import app.ui.adapter.ItemAdapter
import app.ui.handlers.MultiTaskHandler
import utils.ViewUtils
import com.example.screenmirroring.R
import com.example.screenmirroring.viewmodels.AudioViewModel

class AudioFragment : SimpleViewBindingFragment<FragmentAudioArtistsBinding>(FragmentAudioArtistsBinding::inflate), GeneratedComponent {
    private var componentContext: ComponentContextWrapper? = null
    private var contextFromParent = false
    /**
     * Volatile so the unlocked null check in componentManager() sees a manager published by
     * another thread.
     */
    @Volatile
    private var componentManager: ComponentManager? = null
    private val lock = Any()
    /**
     * Set on the first attach so that the injection step runs at most once, even when both
     * onAttach overloads are called.
     */
    private var injected = false
    lateinit var permissionBottomSheet: PermissionBottomSheet
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), MultiTaskHandler(10, this))
    var audioAdapter: ItemAdapter? = null
    val viewModel: AudioViewModel by viewModels()

    private fun loadAudio() {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.loadArtists()
        val layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.layoutManager = layoutManager

        // loadAudio can run more than once per view, from onResume and from a granted permission
        // result, so old observers are dropped first to avoid stacking duplicates.
        viewModel.favorites.removeObservers(viewLifecycleOwner)
        viewModel.favorites.observe(viewLifecycleOwner, ObserverAdapter(1, MediaItemClick(this, 2)))
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get the component wrapper as their context instead of
        // the plain host context.
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 5052) {
            // Only the first result is checked; 0 is PackageManager.PERMISSION_GRANTED.
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                loadAudio()
                return
            }
            if (!CastUtils.wifiDisplayActive) {
                permissionBottomSheet.Y(g(), permissionBottomSheet.r0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads only when the list has no adapter or no items, so returning to a filled screen
        // does not reload.
        if (binding.recyclerView.adapter == null ||
            binding.recyclerView.adapter?.itemCount == 0
        ) {
            if (ViewUtils.hasPermission(requireContext())) {
                loadAudio()
            } else {
                ViewUtils.shortMessage(requireContext(), getString(R.string.audio_subtitle), 0)
            }
        }
    }

    override fun onViewBound() {
        if (!ViewUtils.hasPermission(requireContext())) {
            // The permission name depends on the API level, so a device on API 34 asks for
            // READ_MEDIA_AUDIO and one on API 30 asks for READ_EXTERNAL_STORAGE.
            permissionLauncher.launch(
                if (Build.VERSION.SDK_INT >= 33) {
                    "android.permission.READ_MEDIA_AUDIO"
                } else {
                    "android.permission.READ_EXTERNAL_STORAGE"
                }
            )
        }
        // Built after the request is launched; onRequestPermissionsResult reads this lateinit
        // field when the permission is denied.
        permissionBottomSheet = PermissionBottomSheet(DispatchFunction(20, this), N())
    }

    private fun initComponentContext() {
        // Built only once, so later calls return the same wrapper.
        if (componentContext == null) {
            componentContext = ComponentContextWrapper(super.getContext(), this)
            contextFromParent = com.bumptech.glide.c_2.X(super.getContext())
        }
    }

    override final fun componentManager(): Any {
        // Double-checked locking: the lock is taken only while no manager exists, and the inner
        // check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.component
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DialogHolder.fragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun getContext(): Context? {
        // Before attach, this returns null unless the parent-context flag was set, and it never
        // builds the wrapper early.
        if (super.getContext() == null && !contextFromParent) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val component = componentContext
        // Passes when no wrapper exists yet or the wrapper's base context is this activity.
        com.bumptech.glide.e_2.p(component == null || ComponentManager.baseContext(component) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initComponentContext()
        if (!injected) {
            injected = true
            // Injection entry point of the generated component
            (componentManager() as AudioFragmentInjector)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        if (!injected) {
            injected = true
            (componentManager() as AudioFragmentInjector)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        ConnectionState.state.observe(viewLifecycleOwner, ObserverAdapter(1, MediaItemClick(this, 0)))
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
