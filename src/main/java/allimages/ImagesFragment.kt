/*
 * Shows every image in a three-column grid once storage read permission is granted, with the same
 * permission and settings-sheet flow as the album screen. loadImages builds the adapter at once
 * from ImageRepository.images when it holds data. Otherwise it starts a view model load and passes
 * each emitted Boolean to ImageLoadObserver kind 1. onResume and connection changes both call
 * loadImages again, but only while the grid is missing or empty.
 */
package allimages

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.nordelio.CastUtils
import app.nordelio.ConnectionState
import app.dialog2.PermissionBottomSheet
import utils.hasPermission
import utils.logScreenEvent
import utils.showToast
import app.player.SimpleViewBindingFragment
import app.repository.ImageRepository
import app.ui.adapter.NativeAdAdapter
import com.example.screenmirroring.R
import app.databinding.FragmentAllImageBinding
import com.example.screenmirroring.ui.activities.images.ImagesActivity
import com.example.screenmirroring.viewmodels.ImageViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImagesFragment : SimpleViewBindingFragment<FragmentAllImageBinding>(inflater = FragmentAllImageBinding::inflate) {

    /**
     * Public rather than private, unlike the album screen's view model.
     */
    val viewModel: ImageViewModel by viewModels()

    /** Hilt's fragment factory (the @AndroidEntryPoint base) builds the injected view model. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.dialog.DialogHolder.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    /**
     * Registered at construction, as the result API requires; the denial path relies on
     * permissionBottomSheet, which is set in onViewBound before any result arrives.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                loadImages()  // Permission granted, load images
            } else {
                if (CastUtils.wifiDisplayActive.not())  permissionBottomSheet.show(parentFragmentManager, permissionBottomSheet.tag)
            }
        }
    lateinit var permissionBottomSheet: PermissionBottomSheet


    /**
     * Set only on the cache path of loadImages; the span lookup reads it to decide cell widths.
     */
    var adapter: NativeAdAdapter? = null


    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewBound() {
        if (requireContext().hasPermission().not()) {  // Check if permission is already granted
            // API 33 and later need READ_MEDIA_IMAGES; older versions use READ_EXTERNAL_STORAGE.
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
            permissionLauncher.launch(permission)  // Launch permission checker
        }
        permissionBottomSheet = PermissionBottomSheet(::requestDrawingPermission, requireActivity())

    }
    @RequiresApi(Build.VERSION_CODES.R)
    private fun requestDrawingPermission() {
        // Opens this package's app-details settings page, which the permission sheet uses as its
        // action.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = "package:${requireContext().packageName}".toUri()
        intent.data = uri
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The launcher's results never reach this override; only a request with code 5051 is
        // handled here.
        if (requestCode == 5051) {  // Handle the result for permission request
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages()
            } else {
                if (CastUtils.wifiDisplayActive.not())  permissionBottomSheet.show(parentFragmentManager, permissionBottomSheet.tag)
            }
        }
    }



    override fun onResume() {
        super.onResume()
        // A missing adapter gives a null count, so both "no adapter" and "no rows" lead to a load,
        // or to a toast when permission is missing.
        if (binding.recyclerView.adapter?.itemCount == null || binding.recyclerView.adapter?.itemCount == 0) {
            if (requireContext().hasPermission())  loadImages() else requireContext().showToast(getString(R.string.grantPermissionMessage))
        }
    }


    @SuppressLint("FragmentLiveDataObserve")
    private fun loadImages() {
        binding.progressBar.visibility = View.VISIBLE
        // A non-empty repository list counts as a cache hit, so the grid is built without asking
        // the view model.
        if (ImageRepository.images.isNotEmpty() && ImageRepository.images.size > 0) {
            binding.progressBar.visibility = View.GONE
            // The adapter receives its own ArrayList copy of the cached images.
            adapter = NativeAdAdapter(requireContext(), ArrayList(ImageRepository.images), null, 2)
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // View type 0 takes 1 of the 3 spans, so three images fit in a row. Any
                        // other type, including null before the adapter exists, takes all 3 spans
                        // and fills a whole row.
                        val viewType = adapter?.getItemViewType(position)
                        return if (viewType == 0) 1 else 3
                    }
                }
            }
            binding.recyclerView.adapter = adapter
            // Image clicks are handed to ItemClickHandler kind 1.
            adapter?.listener = ItemClickHandler(this, 1)
        } else {
            viewModel.loadImages()
            // Removing old observers first keeps repeated loadImages calls from stacking handlers.
            viewModel.images.removeObservers(viewLifecycleOwner)
            // Each emitted value is cast to Boolean, so any other type throws here, and a new
            // ImageLoadObserver is created for every emission.
            viewModel.images.observe(viewLifecycleOwner){ ImageLoadObserver(this, 1)(it as Boolean) }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both branches act only while the fragment is resumed and post the reload to the UI
        // thread.
        ConnectionState.liveData.observe(viewLifecycleOwner){ connectionState ->
            if (connectionState.not()) {
                if (this@ImagesFragment.isResumed) requireActivity().runOnUiThread {
                    // When the value is false, a reload happens only if an adapter exists and has
                    // no rows.
                    if (binding.recyclerView.adapter != null && binding.recyclerView.adapter?.itemCount == 0)
                        loadImages()
                }
            } else {
                if (this@ImagesFragment.isResumed) requireActivity().runOnUiThread {
                    // Because && binds tighter than ||, this reads as "no adapter, or an adapter
                    // with no rows". When the value is true, a missing adapter also triggers a
                    // load.
                    if (binding.recyclerView.adapter == null || binding.recyclerView.adapter != null && binding.recyclerView.adapter?.itemCount == 0)
                        loadImages()
                }

            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
