/*
 * Shows the device's video albums in a grid once video read permission is granted, and hooks the
 * fragment into a component-based injection setup. Loading starts from the permission results, or
 * from onResume while the list is empty and a network is available; it asks the view model for
 * buckets and observes albums with an AlbumsCallback that builds the adapter. A denied request
 * shows a PermissionBottomSheet that either asks again or opens system settings. The injection
 * members create one component, wrap the context and inflater, and inject on first attach.
 */
package app.ui.video

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.adapter.NativeAdAdapter
import app.player.SimpleViewBindingFragment
import nordelio.Casting
import app.nordelio.ConnectionState
import com.example.screenmirroring.R
import app.databinding.FragmentVideoAlbumsBinding
import com.example.screenmirroring.viewmodels.VideoViewModel
import app.component.GeneratedComponent
import contracts.PermissionContract
import app.component.ComponentContextWrapper
import app.component.ComponentManager
import app.dialog2.PermissionBottomSheet
import dialogs.PermissionType
import factories.DialogHolderBridge
import navigation.ActivityLauncher
import utils.ViewUtils

class VideoAlbumsFragment : SimpleViewBindingFragment<FragmentVideoAlbumsBinding>(
    AlbumsBindingInflater
), GeneratedComponent {
    private val viewModel: VideoViewModel by viewModels()
    var adapter: NativeAdAdapter? = null
    /**
     * Loading only starts when the contract reports a grant; a refusal in this callback does
     * nothing further.
     */
    private val permissionLauncher = registerForActivityResult(
        PermissionContract()
    ) {
        if (it) {
            loadVideos()
        }
    }

    /**
     * Cloning the inflater with a ComponentContextWrapper makes views inflated through this
     * fragment receive the wrapped context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            ComponentContextWrapper(
                inflater,
                this
            )
        )
    }

    lateinit var permissionBottomSheet: PermissionBottomSheet

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        // Only code 5050, used by the bottom sheet's re-request below, is handled: a missing or
        // denied first result shows the sheet unless Casting.isWiFiDisplayActive is true, and a
        // grant loads the videos.
        when (requestCode) {
            5050 -> {
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (Casting.isWiFiDisplayActive.not()) {
                        permissionBottomSheet.show(
                            parentFragmentManager,
                            permissionBottomSheet.tag
                        )
                    }
                } else {
                    loadVideos()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when the list has no adapter or no items, so returning to a populated
        // screen keeps its data; without a network a toast is shown and nothing loads.
        if (binding.albumsRecyclerView.adapter == null || binding.albumsRecyclerView.adapter?.itemCount == 0) {
            if (ViewUtils.isNetworkAvailable(requireContext())) loadVideos()
            else ViewUtils.showToast(requireContext(), getString(R.string.no_internet), 0)
        }
    }

    override fun onViewBound() {
        val videoPermission =
            if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_EXTERNAL_STORAGE
        // The launcher fires only when the permission is missing; if it is already held, loading
        // is left to onResume.
        if (ContextCompat.checkSelfPermission(requireContext(), videoPermission) != PackageManager.PERMISSION_GRANTED) permissionLauncher.launch(
            videoPermission
        )
        // The sheet must be assigned here before onRequestPermissionsResult can show it, since the
        // property is lateinit.
        permissionBottomSheet = PermissionBottomSheet(
            {
                when (it) {
                    PermissionType.PERMISSION_TYPE_GENERAL -> {
                        if (parentFragmentManager.isStateSaved.not()) {
                            // When no rationale is expected, the permission is requested again
                            // under code 5050; otherwise the details settings page for the package
                            // named below is opened.
                            if (requireActivity().shouldShowRequestPermissionRationale(videoPermission).not()) {
                                requestPermissions(
                                    arrayOf(videoPermission),
                                    5050
                                )
                            } else {
                                val intent =
                                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                        data =
                                            Uri.fromParts(
                                                "package",
                                                "com.example.screenmirroring",
                                                null
                                            )
                                    }
                                ActivityLauncher.launch(
                                    requireActivity(),
                                    intent,
                                    null
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }, requireActivity()
        )
    }

    private fun loadVideos() {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.loadBuckets()
        // A plain two-column grid is set while loading; the callback later replaces it with one
        // that gives type-5 items a full row.
        binding.albumsRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // Removing earlier observers first keeps repeated loads from stacking several callbacks
        // that would each rebuild the adapter.
        viewModel.albums.removeObservers(viewLifecycleOwner)
        viewModel.albums.observe(viewLifecycleOwner, AlbumsCallback(this, 2))
    }

    // Dependency-injection wiring: wrapped context and lazily created component
    var hiltContext: ComponentContextWrapper? = null
    var contextInjected = false
    private val lock = Any()
    private var injectionDone = false
    @Volatile
    private var componentManager: ComponentManager? = null
    /**
     * Double-checked locking on the volatile field creates a single ComponentManager even if
     * several threads ask at once, and later calls skip the lock.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * viewModels() obtains viewModel through this factory, so the default factory is passed
     * through DialogHolderBridge.createHiltFactory instead of being used directly.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DialogHolderBridge.createHiltFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun getContext(): Context? {
        // Returns null only while the fragment has no base context and contextInjected is still
        // false; otherwise it lazily creates the wrapper and returns it.
        return if (super.getContext() == null && !contextInjected) {
            null
        } else {
            ensureContext()
            hiltContext
        }
    }

    private fun ensureContext() {
        if (hiltContext == null) {
            hiltContext = ComponentContextWrapper(super.getContext(), this)
            contextInjected = com.bumptech.glide.c_2.X(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The condition handed on is true only on first attach or when the existing wrapper
        // unwraps to this same activity.
        val hiltContext = hiltContext
        com.bumptech.glide.e_2.p(
            hiltContext == null || ComponentManager.unwrap(hiltContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContext()
        // Both onAttach overloads share injectionDone, so injection into this fragment runs at
        // most once per instance.
        if (!injectionDone) {
            injectionDone = true
            (generatedComponent() as VideoAlbumsFragment_GeneratedInjector).injectVideoAlbumsFragment(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        if (!injectionDone) {
            injectionDone = true
            (generatedComponent() as VideoAlbumsFragment_GeneratedInjector).injectVideoAlbumsFragment(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Connection changes are observed for the view's lifetime with a mode-0 callback before
        // delegating to the base class.
        ConnectionState.isConnectedLive.observe(viewLifecycleOwner, AlbumsCallback(this, 0))
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
