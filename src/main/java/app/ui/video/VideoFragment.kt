/*
 * Shows the device's videos in a three-column grid with native ad rows, after obtaining read
 * access to video storage. onViewBound requests READ_MEDIA_VIDEO on Android 13 and later, or
 * READ_EXTERNAL_STORAGE on older versions. A denial shows a bottom sheet whose action repeats the
 * request. A grant, or onResume finding an empty list while permission is held, calls loadVideos.
 * loadVideos uses MediaRepository.videos directly when it is filled; otherwise it asks
 * VideoViewModel to load and builds the grid once the observed flag is true. Tapping an item opens
 * the player when a device is connecting, or device discovery otherwise; the remaining members
 * supply the component context and injection.
 */
package app.ui.video

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ads3.NativeAdLoader
import app.cast.CastViewModel
import app.nordelio.CastUtils
import app.nordelio.ConnectionState
import app.component.ComponentContextWrapper
import app.component.ComponentManager
import app.component.GeneratedComponent
import app.di2.resolveDependency
import app.dialog.DialogHolder
import app.dialog2.PermissionBottomSheet
import app.media.MediaRepository
import app.model.Media
import app.player.SimpleViewBindingFragment
import app.ui.adapter.NativeAdAdapter
import utils.ViewUtils
import com.bumptech.glide.c_2
import com.example.screenmirroring.R
import com.example.screenmirroring.databinding.FragmentAllVideoBinding
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity
import com.example.screenmirroring.tvcasting.ui.DevicesDiscoveryActivity
import com.example.screenmirroring.viewmodels.VideoViewModel

class VideoFragment :
    SimpleViewBindingFragment<FragmentAllVideoBinding>(AllVideoBindingInflater), GeneratedComponent {
    /**
     * viewModels() takes its factory from defaultViewModelProviderFactory, which this class
     * overrides below to go through DialogHolder.
     */
    private val viewModel: VideoViewModel by viewModels()

    /**
     * Resolved lazily on first access, which happens only inside the item click listeners.
     */
    private val castingState by lazy<CastViewModel> { resolveDependency<CastViewModel>() }
    /**
     * Public because GridSpanSizeLookup reads it for item view types; it stays null until
     * loadVideos builds the list.
     */
    var adapter: NativeAdAdapter? = null
    /**
     * registerForActivityResult must run while the fragment is being created, hence the property
     * initializer. A denial shows the permission sheet unless a cast dialog is already up.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) loadVideos()
            else if (!CastUtils.isDialogShowing) permissionBottomSheet.show(parentFragmentManager, permissionBottomSheet.tag)
        }
    /**
     * Assigned in onViewBound, right after the first launch call; denials are delivered later
     * through the callbacks, which read this field.
     */
    lateinit var permissionBottomSheet: PermissionBottomSheet

    /**
     * Clones the inflater onto a ComponentContextWrapper, so views inflated for this fragment get
     * the fragment's component context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let {
            it.cloneInContext(ComponentContextWrapper(it, this))
        }

    override fun onViewBound() {
        // Asks only when permission is missing; when it is already held, onResume does the loading
        // instead.
        if (!ViewUtils.hasStoragePermission(requireContext())) {
            permissionLauncher.launch(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    Manifest.permission.READ_MEDIA_VIDEO
                else
                    Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        // Rebuilt on every view binding; its action launches the same permission request again, so
        // the user can still grant access after a first denial.
        permissionBottomSheet = PermissionBottomSheet({
            permissionLauncher.launch(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    Manifest.permission.READ_MEDIA_VIDEO
                else
                    Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }, requireActivity())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only PERMISSION_REQUEST_CODE is handled; an empty grantResults array, as from a
        // cancelled request, counts as a denial.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                loadVideos()
            } else {
                if (!CastUtils.isDialogShowing) permissionBottomSheet.show(
                    parentFragmentManager,
                    permissionBottomSheet.tag
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when no adapter is attached or it has no items, so returning to the
        // fragment keeps a list that is already built. Without permission, it shows a toast
        // instead of asking again.
        if (binding.recyclerView.adapter == null || binding.recyclerView.adapter?.itemCount == 0) {
            if (ViewUtils.hasStoragePermission(requireContext())) {
                loadVideos()
            } else {
                ViewUtils.showToast(
                    requireContext(),
                    getString(R.string.read_external_storage_permission_denied), Toast.LENGTH_SHORT
                )
            }
        }
    }

    fun loadVideos() {
        binding.progressBar.isVisible = true

        // Fast path: the shared repository already holds videos, so the grid is built
        // synchronously and the progress bar is hidden at once.
        if (MediaRepository.videos.isNotEmpty()) {

            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            binding.progressBar.isGone = true
            // ArrayList copies the current videos, so later changes to MediaRepository.videos do
            // not reach this adapter.
            adapter = NativeAdAdapter(
                requireContext(),
                ArrayList(MediaRepository.videos), null, 3
            )

            binding.recyclerView.layoutManager = GridLayoutManager(
                requireContext(), 3
            ).apply {
                // Mode 0 lets rows of view type 0 span all three columns.
                spanSizeLookup = GridSpanSizeLookup(this@VideoFragment, 0)
            }

            binding.recyclerView.adapter = adapter
            adapter?.listener = n@{ position: Int, _: Media ->

                CastingMediaPlayerActivity.mediaList = ArrayList(MediaRepository.videos)
                val intent =
                    if (castingState.connectingDevice != null) {
                        Intent(requireContext(), CastingMediaPlayerActivity::class.java).apply {
                            putExtra("pos", position)
                            putExtra("type", "video")
                            putExtra("discoveryActivity", false)
                        }
                    } else {
                        Intent(
                            requireContext(),
                            DevicesDiscoveryActivity::class.java
                        ).apply {
                            putExtra("pos", position)
                            putExtra("type", "video")
                        }
                    }
                requireContext().startActivity(intent, null)
                return@n
            }
        } else {
            // Slow path: starts loading, then removes observers left by earlier calls, so repeated
            // loadVideos calls do not stack duplicate observers on the same LiveData.
            viewModel.loadVideos()
            viewModel.videos.removeObservers(viewLifecycleOwner)
            viewModel.videos
                .observe(viewLifecycleOwner, {
                    // The LiveData carries a Boolean readiness flag, and the list itself is read
                    // from MediaRepository.videos. A false value requests another load, so loading
                    // repeats until the flag turns true.
                    if (it as Boolean) {
                        binding.progressBar.isGone = true
                        adapter = NativeAdAdapter(
                            requireContext(),
                            ArrayList(MediaRepository.videos), null, 3
                        )
                        binding.recyclerView.layoutManager = GridLayoutManager(
                            requireContext(),
                            3
                        ).apply {
                            // Mode 1 currently gives the same spans as mode 0.
                            spanSizeLookup = GridSpanSizeLookup(this@VideoFragment, 1)
                        }
                        binding.recyclerView.adapter = adapter
                        adapter?.listener = n@{ position: Int, _: Media ->

                            ViewUtils.logEvent(requireContext(), "videos_btn_itemallvideo")
                            ViewUtils.broadcastEvent(
                                requireContext().applicationContext,
                                "videos_btn_itemallvideo",
                                "itemAllVideoButton", "AllVideoFragment"
                            )
                            CastingMediaPlayerActivity.mediaList =
                                ArrayList(MediaRepository.videos)
                            val intent =
                                if (castingState.connectingDevice != null) {
                                    Intent(
                                        requireContext(),
                                        CastingMediaPlayerActivity::class.java
                                    ).apply {
                                        putExtra("pos", position)
                                        putExtra("type", "video")
                                        putExtra("discoveryActivity", false)
                                    }
                                } else {
                                    Intent(
                                        requireContext(),
                                        DevicesDiscoveryActivity::class.java
                                    ).apply {
                                        putExtra("pos", position)
                                        putExtra("type", "video")
                                    }
                                }
                            requireContext().startActivity(intent, null)

                            return@n
                        }
                        // With zero videos both the empty text and the empty image are shown;
                        // otherwise both are hidden.
                        if (MediaRepository.videos.isEmpty()) {
                            binding.emptyText.isVisible = true
                        } else {
                            binding.emptyText.isGone = true
                        }
                        binding.emptyImage.isVisible = MediaRepository.videos.isEmpty()
                    } else {
                        viewModel.loadVideos()
                    }
                })
        }
    }

    companion object {
        private const val PERMISSION_REQUEST_CODE = 5050
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ConnectionState.isConnected.observe(viewLifecycleOwner, {
            if (it) {
                NativeAdLoader.removeAdView(requireActivity())
            } else {
                adapter?.notifyDataSetChanged()
            }
        })
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Set on the first attach, so the component is requested only once, even though both onAttach
     * overloads can run.
     */
    private var injected = false

    /**
     * Volatile plus componentLock give double-checked locking in generatedComponent, so only one
     * manager is created even when two threads ask at once.
     */
    @Volatile
    private var componentManager: ComponentManager? = null

    private val componentLock = Any()

    /**
     * Created once and then reused; getContext hands out this wrapper instead of the host context.
     */
    private var componentContextWrapper: ComponentContextWrapper? = null

    /**
     * Holds the result of c_2.X for the host context; getContext consults it when there is no host
     * context.
     */
    private var contextInjected = false

    @CallSuper
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContextWrapper

        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // rejecting a retained fragment that is reattached elsewhere.
        check(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        initContextWrapper()
        if (!injected) {
            injected = true
            (generatedComponent() as VideoFragmentInjector).javaClass
        }
    }

    /**
     * Builds the wrapper the first time any attach or getContext path needs it; later calls keep
     * the first wrapper.
     */
    fun initContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper =
                ComponentContextWrapper(super.getContext(), this)
            contextInjected = c_2.X(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        // The !! cannot fail here, because the field was set under the lock above and is only ever
        // assigned non-null values.
        return componentManager!!.generatedComponent()
    }

    /**
     * Every ViewModel obtained with the default factory goes through
     * DialogHolder.getFragmentFactory, which receives the standard factory from super.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DialogHolder.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    /**
     * Returns null only when there is no host context and contextInjected is false; otherwise it
     * ensures the wrapper exists and returns it rather than the raw host context.
     */
    override fun getContext(): Context? {
        return if (super.getContext() == null && !contextInjected) {
            null
        } else {
            initContextWrapper()
            return componentContextWrapper
        }
    }

    /**
     * Context overload: the same wrapper setup and one-time injection as the Activity overload,
     * but without the reattachment check.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            (generatedComponent() as VideoFragmentInjector).javaClass
        }
    }
}
