/*
 * Shows the device's audio albums in a two-column grid once media read permission is held, and
 * ties the fragment to a component manager that supplies injected dependencies and a wrapped
 * context. Attaching creates the wrapped context and runs injection once. onViewBound asks for the
 * permission and builds the permission sheet. onResume and the permission result both lead to
 * loadAudioList, which starts the view model's album load and observes its album LiveData. The
 * view model comes from a factory built on the component, and connection state is observed for as
 * long as the view lives.
 */
package app.audio2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ads3.NativeAdLoader
import app.ui.adapter.NativeAdAdapter
import app.nordelio.CastUtils
import app.nordelio.ConnectionState
import com.example.screenmirroring.R
import com.example.screenmirroring.viewmodels.AudioViewModel
import app.component.GeneratedComponent
import coroutines.IoDispatcher
import app.databinding.FragmentAudioAlbumsBinding
import app.dialog2.PermissionBottomSheet
import app.discovery.LiveDataObserver
import app.dispatch3.DispatchFunction
import factories.ViewModelFactories
import app.ui.handlers.MultiTaskHandler
import kotlinx.coroutines.launch
import app.player.SimpleViewBindingFragment
import app.component.ComponentContextWrapper
import app.component.ComponentManager
import utils.ViewUtils

class AudioListFragment :
    SimpleViewBindingFragment<FragmentAudioAlbumsBinding>(AudioAlbumsBindingInflater::invoke), GeneratedComponent {
    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * This is set only in onViewBound, so a permission result arriving before then would throw
     * when it reaches the sheet.
     */
    lateinit var permissionBottomSheet : PermissionBottomSheet
    
    private val viewModel : AudioViewModel by viewModels()
    var serviceHolder : NativeAdAdapter? = null
    /**
     * The launcher is registered as a field initializer so that registration happens before the
     * fragment is created.
     */
    private val mediaPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), MultiTaskHandler(8, this))
    
    /**
     * This flag keeps injection to a single run, whichever onAttach overload fires first.
     */
    private var injected : Boolean = false
    private val componentLock = Any()
    private var componentContext : ComponentContextWrapper? = null
    private var baseContextChecked : Boolean = false

    /**
     * The field is volatile so the unlocked first read in generatedComponent sees a manager fully
     * published by another thread.
     */
    @Volatile private var componentManager: ComponentManager? = null

    // Lazily creates the component manager under a lock (double-checked).
    override fun generatedComponent(): Any = (componentManager
        ?: synchronized(componentLock) {
            if (componentManager == null){
                componentManager = ComponentManager(this)
            }
            componentManager
        })!!.generatedComponent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The observation is bound to the view lifecycle, so it stops when the view is destroyed.
        ConnectionState.state.observe(viewLifecycleOwner, LiveDataObserver(29, DescriptorKindFilter(this, DEFAULT_STATE)))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Clears the shared nativeAd holder before the superclass tears the view down.
        NativeAdLoader.nativeAd = null
        super.onDestroyView()
    }

    /**
     * This returns null until the superclass has a context. Once baseContextChecked is true, the
     * wrapper is returned even when super.getContext() is null.
     */
    override fun getContext(): Context? =
        if (super.getContext() != null || baseContextChecked) {
            ensureComponentContext()
            componentContext
        } else {
            null
        }

    /**
     * Each call wraps a fresh inflater, separate from the componentContext field, so inflated
     * views see the component-backed context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { inflater -> inflater.cloneInContext(ComponentContextWrapper(inflater, this)) }

    fun ensureComponentContext() {
        if (componentContext == null) {
            componentContext = ComponentContextWrapper(super.getContext(), this)
            baseContextChecked = com.bumptech.glide.c_2.X(super.getContext())
        }
    }

    /**
     * viewModels() uses this factory, so AudioViewModel is built through the component rather than
     * by the plain default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = ViewModelFactories.fragmentFactory(
        this,
        super.defaultViewModelProviderFactory
    )

    override fun onAttach(activity : Activity) {
        super.onAttach(activity)
        val activityContext = componentContext
        // The condition holds on the first attach, when no wrapper exists yet, or when the
        // existing wrapper resolves to this same activity.
        com.bumptech.glide.e_2.p(activityContext == null || ComponentManager.findActivity(activityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentContext()
        if (!injected){
            injected = true
            // Runs the component injection once.
            (generatedComponent() as AudioListFragmentInjector).javaClass
        }
    }

    override fun onAttach(context : Context) {
        super.onAttach(context)
        ensureComponentContext()
        if (!injected){
            injected = true
            (generatedComponent() as AudioListFragmentInjector).javaClass
        }
    }

    override fun onResume() {
        super.onResume()
        // Load when there is no adapter yet or it holds no items.
        val isEmpty = binding.recyclerView.adapter?.itemCount == null || binding.recyclerView.adapter?.itemCount == 0
        // For example, a null adapter or an adapter with 0 items triggers a load, while an adapter
        // holding 5 items skips it.
        if (        isEmpty) {
            if (ViewUtils.hasPermission(requireContext())) {
                loadAudioList()
            } else {
                ViewUtils.showToast(requireContext(), getString(R.string.grant_permission_msg), 0)
            }
        }
    }

    fun loadAudioList(){
        binding.loadingBar.visibility = View.VISIBLE
        // The album load runs on the view model's scope with the IO dispatcher, so it outlives
        // this view.
        viewModel.viewModelScope.launch(IoDispatcher.io){
            viewModel.loadAlbums()
        }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // onResume can call this repeatedly, so old observers are removed first to avoid stacking
        // duplicate deliveries.
        viewModel.albums.removeObservers(viewLifecycleOwner)
        viewModel.albums.observe(viewLifecycleOwner, LiveDataObserver(29, DescriptorKindFilter(this, 2)))
    }
    
    override fun onViewBound() {
        if (!ViewUtils.hasPermission(
                requireContext()
            )
        ) {
            // On SDK 33 and above it asks for READ_MEDIA_AUDIO. On SDK 32 and below it falls back
            // to READ_EXTERNAL_STORAGE.
            mediaPermissionLauncher.launch(if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        permissionBottomSheet = PermissionBottomSheet(DispatchFunction(18, this), requireActivity())
    }
    
    override fun onRequestPermissionsResult(
        requestCode : Int,
        permissions : Array<out String>,
        grantResults : IntArray
    ) {
        when (requestCode) {
            // Only request code 5052 is handled. Any other code is ignored.
            5052 -> {
                // An empty grantResults array counts as a denial. The sheet is then shown unless
                // CastUtils.permissionDialogShown is set.
                if (grantResults.isNotEmpty() && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {
                    loadAudioList()
                } else {
                    if (!CastUtils.permissionDialogShown)
                        permissionBottomSheet.show(parentFragmentManager,
                        permissionBottomSheet.tag)
                }
            }
        }
    }
}
