/*
 * Lists image albums in a two-column grid once storage read permission is granted. onViewBound
 * asks for the permission if it is missing, and a grant calls loadAlbums. A denial shows the
 * permission sheet unless a Wi-Fi display is active. loadAlbums starts the view model load and
 * observes its folders through AlbumCallbacks kind 2, which builds the adapter. onResume retries
 * while the grid is empty, and connection changes go to AlbumCallbacks kind 0.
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
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.nordelio.CastUtils
import app.nordelio.ConnectionState
import app.dialog2.PermissionBottomSheet
import utils.hasPermission
import utils.showToast
import app.player.SimpleViewBindingFragment
import app.ui.adapter.NativeAdAdapter
import com.example.screenmirroring.R
import com.example.screenmirroring.databinding.FragmentImageAlbumsBinding
import com.example.screenmirroring.viewmodels.ImageViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageAlbumsFragment :
    SimpleViewBindingFragment<FragmentImageAlbumsBinding>(inflater = FragmentImageAlbumsBinding::inflate) {

    private val viewModel: ImageViewModel by viewModels()

    /** Hilt's fragment factory (the @AndroidEntryPoint base) builds the injected view model. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.dialog.DialogHolder.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    /**
     * Registered as a field initializer so that registration happens before the fragment is
     * started, which the result API requires. The sheet it shows is assigned in onViewBound,
     * before any result can come back.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                loadAlbums()  // Permission granted, try again
            } else {
                if (!CastUtils.wifiDisplayActive) permissionBottomSheet.show(
                    parentFragmentManager,
                    permissionBottomSheet.tag
                )
            }
        }
    /**
     * Assigned in onViewBound; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var permissionBottomSheet: PermissionBottomSheet


    /**
     * Null until the first folder list arrives; it is set by AlbumCallbacks kind 2.
     */
    var adapter: NativeAdAdapter? = null


    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewBound() {
        if (requireContext().hasPermission().not()) {  // Check if permission is already granted
            // Android 13 (TIRAMISU) and later use the media-specific image permission in place of
            // the general storage read permission.
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
            permissionLauncher.launch(permission)  // Launch permission checker
        }
        // The sheet gets requestDrawingPermission as its action, so choosing that action opens
        // this app's system settings page.
        permissionBottomSheet = PermissionBottomSheet(::requestDrawingPermission, requireActivity())
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun requestDrawingPermission() {
        // Opens the app-details settings screen for this package, where the user can grant the
        // permission by hand after a denial.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = "package:${requireContext().packageName}".toUri()
        intent.data = uri
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results from permissionLauncher go to its own callback, not here, so only a request made
        // with code 5051 is handled.
        if (requestCode == 5051) {  // Handle the result for permission request
            // A cancelled request delivers an empty array, which is treated the same as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadAlbums()
            } else {
                if (!CastUtils.wifiDisplayActive) permissionBottomSheet.show(
                    parentFragmentManager,
                    permissionBottomSheet.tag
                )
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // A null count means no adapter has been attached yet, so both "no adapter" and "no rows"
        // trigger a load.
        if (binding.recyclerView.adapter?.itemCount == null || binding.recyclerView.adapter?.itemCount == 0) {
            // Without permission this shows a toast instead of requesting again.
            if (requireContext().hasPermission()) loadAlbums() else requireContext().showToast(
                getString(R.string.grantPermissionMessage)
            )
        }
    }


    @SuppressLint("FragmentLiveDataObserve")
    private fun loadAlbums() {
        binding.progressBar.isVisible = true
        viewModel.loadAlbums()
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // Clearing first keeps repeated calls from onResume and a permission grant from stacking
        // duplicate observers, each of which would rebuild the adapter.
        viewModel.folders.removeObservers(viewLifecycleOwner)
        viewModel.folders.observe(viewLifecycleOwner, AlbumCallbacks(this, 2))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Observed against the view lifecycle, so the callback stops when the view is destroyed.
        ConnectionState.liveData.observe(viewLifecycleOwner, AlbumCallbacks(this, 0))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
