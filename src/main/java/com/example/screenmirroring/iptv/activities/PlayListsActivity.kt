/*
 * Lists the playlist files saved under filesDir/Playlist, each with its line count, and lets the
 * user open or delete them. onCreate requests the ad, then on a main-thread coroutine reads the
 * directory on IO, builds the adapter and shows the empty view when no files exist. The adapter's
 * delete callback stores a deletion lambda in the top-level onDeleteOkClick and opens an
 * ExitDialogFragment. When that lambda runs, it deletes the file and removes the entry at the same
 * index from fileItems and the adapter. onDestroy clears the lambda.
 */
package com.example.screenmirroring.iptv.activities

import app.ads3.NativeAdListener
import app.ads3.NativeAdLoader
import ads.NavigationAd
import adserrors.AdLoadError
import app.nordelio.CastUtils
import app.databinding.PlayListsBinding
import app.dialog2.ExitDialogFragment
import utils.gone
import utils.showToast
import utils.visible
import navigation.startActivityWithAnim
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.example.screenmirroring.R
import com.example.screenmirroring.iptv.adapters.PlaylistsAdapter
import com.example.screenmirroring.iptv.apimpdels.PlaylistModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import java.io.File

/**
 * Top-level, so it is shared by all instances; each delete press replaces it with a lambda for the
 * newest item.
 */
var onDeleteOkClick: (() -> Unit)? = null

class PlayListsActivity : AppCompatActivity() {
    var binding: PlayListsBinding? = null
    var deleteBottomSheet: ExitDialogFragment? = null

    /**
     * Builds one PlaylistModel per regular file, skipping subdirectories, with the size of the
     * list from readLinesFromFile. Order follows listFiles, which is unsorted; a null listFiles
     * result gives an empty list.
     */
    private suspend fun getFileItemsAsync(): List<PlaylistModel> = withContext(Dispatchers.IO) {
        val context = this@PlayListsActivity
        val fileItems = mutableListOf<PlaylistModel>()
        val directory = File(context.filesDir, "Playlist")
        if (!directory.exists()) {
            // mkdir is enough because filesDir already exists as the parent.
            directory.mkdir()
        }
        directory.listFiles()?.forEach { file ->
            if (file.isFile) {
                val fullFilePath = file.absolutePath
                val playlistItemList =
                    CastUtils.readLinesFromFile(fullFilePath)
                fileItems.add(
                    PlaylistModel(
                        file, playlistItemList.size
                    )
                )
            }
        }
        fileItems
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PlayListsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        loadNativeAd()

        CoroutineScope(Dispatchers.Main).launch {
            showLoading(true)
            val fileItems = getFileItemsAsync().toMutableList()
            // showLoading(false) makes the list visible, so the empty-state check must come after
            // it to override that.
            showLoading(false)
            if (fileItems.isEmpty()) {
                binding?.emptyView?.visibility = View.VISIBLE
                binding?.recyclerView?.visibility = View.GONE
            }
            // The adapter gets its own copy of the list, while fileItems stays with this
            // coroutine. Each delete shrinks both at the same index so they stay aligned.
            val adapter = PlaylistsAdapter(ArrayList(fileItems),
                { fileItem ->
                    val intent = Intent(this@PlayListsActivity, PlaylistChannelsActivity::class.java)
                    val fullFilePath = fileItem.filePath.absolutePath.toString()
                    // The next screen receives the playlist's absolute path under the "fileItem"
                    // key.
                    intent.putExtra("fileItem", fullFilePath)
                    startActivityWithAnim(intent, NavigationAd)
                },
                { adapter, fileItem, index ->
                    onDeleteOkClick = {
                        val directory = fileItem.filePath
                        val isDelete = if (directory.exists()) {
                            // File.delete returns false on failure, which leads to the toast
                            // instead of a list change.
                            directory.delete()
                        } else {
                            false
                        }
                        if (isDelete.not()) {
                            showToast(this@PlayListsActivity, getString(R.string.failed_to_delete), 0)
                        } else {
                            // With three files, deleting index 1 removes the middle entry here,
                            // then updateData receives true and 1.
                            fileItems.removeAt(index)
                            adapter.updateData(isDelete, index)
                            if (fileItems.isEmpty()) {
                                binding?.emptyView?.visibility = View.VISIBLE
                                binding?.recyclerView?.visibility = View.GONE
                            }
                        }
                    }
                    // A new fragment is built on each delete press. Exceptions from the check or
                    // the show call are swallowed, which leaves onDeleteOkClick set with no dialog
                    // shown.
                    deleteBottomSheet = ExitDialogFragment(0)
                    try {
                        if (deleteBottomSheet?.r()!!.not()) {
                            deleteBottomSheet?.Y(
                                supportFragmentManager, deleteBottomSheet?.r0
                            )
                        }
                    } catch (e: Exception) {
                    }
                })
            binding?.recyclerView?.adapter = adapter
        }

        binding?.backButton?.setOnClickListener { finish() }
        binding?.addButton?.setOnClickListener {
            startActivity(Intent(this, AddPlaylistsActivity::class.java))
        }
    }

    override fun onDestroy() {
        // Drops the global lambda, which captures this activity, its binding and its list.
        onDeleteOkClick = null
        super.onDestroy()
    }

    private fun showLoading(isLoading: Boolean) {
        // Exactly one of the loading view and the list is visible at a time.
        binding?.loadingView?.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding?.recyclerView?.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    private fun loadNativeAd() {
        // Only request an ad when a Wi-Fi, cellular or ethernet network is available
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        val isConnected = networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        if (isConnected) {
            // Clears the loader's shared ad, so the non-null check in onAdLoaded reflects only
            // this request.
            NativeAdLoader.nativeAd = null
            val nativeAdView = binding?.nativeAdBinding!!.adViewLargeUnified as NativeAdView
            NativeAdLoader.loadLargeNativeAd(
                nativeAdView,
                this,
                object : NativeAdListener {
                    override fun onAdFailedToLoad(error: AdLoadError?) {
                        // Callbacks can arrive after the screen is gone, so views are touched only
                        // while the activity is alive.
                        if (!this@PlayListsActivity.isDestroyed) {
                            binding?.adCard?.gone()
                            binding?.adLayout?.gone()
                        }
                    }

                    override fun onAdLoaded(nativeAd: NativeAd) {
                        if (!this@PlayListsActivity.isDestroyed) {
                            binding?.adCard?.visible()
                            (binding?.nativeAdBinding?.adViewLargeUnified as NativeAdView?)?.visible()
                            // adLayout is hidden whether the ad loads or fails; the unified ad
                            // view inside adCard shows the ad.
                            binding?.adLayout?.gone()
                            if (NativeAdLoader.nativeAd != null) {
                                NativeAdLoader.populateLargeNativeAdView(
                                    nativeAd,
                                    binding?.nativeAdBinding!!.adViewLargeUnified as NativeAdView,
                                    this@PlayListsActivity
                                )
                            } else {
                                binding?.adCard?.gone()
                            }
                        }
                    }
                })
        } else {
            binding?.adCard?.gone()
            binding?.adLayout?.gone()
        }
    }

    /** The toolbar's actions, by the names their click listener calls them. */
    companion object {
        @JvmStatic
        fun onBackClick(activity: PlayListsActivity, view: View) = activity.finish()

        /**
         * Opens the same screen as addButton, using plain startActivity without the animated
         * launcher.
         */
        @JvmStatic
        fun onAddClick(activity: PlayListsActivity, view: View) =
            activity.startActivity(Intent(activity, AddPlaylistsActivity::class.java))
    }
}
