/*
 * Lets the user pick an M3U playlist file, name it, and copy it into the app's private "Playlist"
 * folder before opening the playlists screen, while showing a large native ad. The picker result
 * handler stores the chosen URI, fills in a suggested name and scans the file for stream entries,
 * enabling the done button when it finds any. The done listener reads the URI stored by that
 * handler, so a file must be picked before saving. The companion functions route external click
 * calls to the same actions.
 */
package com.example.screenmirroring.iptv.activities

import app.ads3.AdsManager
import app.ads3.NativeAdListener
import app.ads3.NativeAdLoader
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.example.screenmirroring.R
import com.google.android.gms.ads.nativead.NativeAd
import databinding.PlaylistByFileBinding
import app.ads.errors.LoadAdError
import i.n_2
import navigation.ActivityLauncher
import utils.hide
import utils.show
import utils.showToast
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader

class PlaylistByFileActivity : n_2() {

    /**
     * Public so the companion's click functions can reach the views, and null until onCreate
     * inflates the layout.
     */
    var binding: PlaylistByFileBinding? = null
    /**
     * Set only by the picker result and read by the done button; it stays null until a file has
     * been picked.
     */
    private var uri: Uri? = null

    /**
     * A canceled pick (any result other than RESULT_OK) does nothing and shows no toast.
     */
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val selectedFileUri = result.data?.data
            if (selectedFileUri != null) {
                uri = selectedFileUri

                // The suggested name is the URI path's last segment with its extension dropped; a
                // null path becomes an empty name.
                val file = File(selectedFileUri.path ?: "")
                binding?.editFileName?.setText(file.nameWithoutExtension)

                val arrayList = ArrayList<Pair<String, String>>()

                // Title of the latest #EXTINF line, paired with the stream line that follows it
                var currentTitle = ""
                // The stream is read just to count entries. For example, "#EXTINF:-1
                // group="x",News HD" followed by "stream/news.m3u8" gives the pair ("News HD",
                // "stream/news.m3u8"). Other "#" lines and blank lines are skipped, and a title
                // that itself holds a comma keeps only the text after its last comma.
                this.contentResolver.openInputStream(selectedFileUri)?.use { inputStream ->
                    BufferedReader(InputStreamReader(inputStream)).use {
                        it.forEachLine { line ->
                            val trimmedLine = line.trim()
                            if (trimmedLine.startsWith("#EXTINF")) {
                                currentTitle = trimmedLine.substringAfterLast(",")
                            } else if (trimmedLine.isNotEmpty() && !trimmedLine.startsWith("#")) {
                                arrayList.add(currentTitle to trimmedLine)
                            }
                        }
                    }
                }

                // With no stream lines found, the button's clickability and alpha are left as they
                // were.
                if (arrayList.isNotEmpty()) {
                    binding?.btnDone?.isClickable = true
                    binding?.btnDone?.alpha = 1.0f
                }
            } else {
                showToast(this, getString(R.string.went_wrong), Toast.LENGTH_SHORT)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlaylistByFileBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Pads the root by the system bar insets and returns the insets unconsumed, so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->

            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            insets
        }

        binding?.apply {
            btnSelectFile.setOnClickListener {
                selectM3uFile()
            }

            btnClose.setOnClickListener {
                finish()
            }

            btnDone.setOnClickListener {
                // The name is trimmed first, so a name made only of spaces counts as empty and
                // shows the enter-name toast.
                if (binding?.etName?.text.toString().trim().isNotEmpty()) {
                    if (uri != null) {
                        // For example, "My List" becomes "My List.m3u". An existing file with that
                        // name is truncated and overwritten by the copy.
                        val fileNameWithExtension =
                            binding?.etName?.text.toString().trim() + ".m3u"

                        // Copy directly from URI to Playlist folder
                        val savedFilePath = try {
                            val inputStream = contentResolver.openInputStream(uri!!)
                            val directory = File(filesDir, "Playlist")
                            if (!directory.exists()) {
                                // mkdir creates only this one level, which works because filesDir
                                // already exists.
                                directory.mkdir()
                            }
                            val destinationFile = File(directory, fileNameWithExtension)

                            inputStream?.use { input ->
                                FileOutputStream(destinationFile).use { output ->
                                    input.copyTo(output)
                                }
                            }
                            destinationFile.absolutePath
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }

                        if (savedFilePath != null) {
                            // The interstitial ad is passed along with the intent, so
                            // ActivityLauncher decides how it is shown during the move to the
                            // playlists screen.
                            ActivityLauncher.startActivity(
                                this@PlaylistByFileActivity,
                                Intent(this@PlaylistByFileActivity, PlayListsActivity::class.java),
                                AdsManager.interstitialAd,
                            )
                        } else {
                            showToast(this@PlaylistByFileActivity, getString(R.string.went_wrong), Toast.LENGTH_SHORT)
                        }
                    } else {
                        showToast(this@PlaylistByFileActivity, getString(R.string.went_wrong), Toast.LENGTH_SHORT)
                    }
                } else {
                    showToast(this@PlaylistByFileActivity, getString(R.string.enter_user_name), Toast.LENGTH_SHORT)
                }
            }
        }

        loadNativeAd()

    }

    private fun loadNativeAd() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Only Wi-Fi, cellular or Ethernet transports count as connected; a missing active network
        // gives null capabilities and counts as offline.
        val isConnected = capabilities != null &&
            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        // When offline, both the ad container and the shimmer placeholder are hidden and no load
        // is started.
        if (!isConnected) {
            binding?.nativeAdContainer2?.let { hide(it) }
            binding?.nativeShimmerContainer?.let { hide(it) }
            return
        }

        // Cleared before loading so the check in onAdLoaded does not see a value left over from an
        // earlier load.
        NativeAdLoader.nativeAd = null

        val adView = binding?.nativeAdLayout!!.adViewLargeUnified

        NativeAdLoader.loadLargeNativeAd(
            adView,
            this@PlaylistByFileActivity,
            object : NativeAdListener {
                override fun onAdFailedToLoad(error: LoadAdError?) {
                    binding?.nativeAdContainer2?.let { hide(it) }
                    binding?.nativeShimmerContainer?.let { hide(it) }
                }

                override fun onAdLoaded(nativeAd: NativeAd) {

                    binding?.nativeAdContainer2?.let { show(it) }
                    binding?.nativeAdLayout?.adViewLargeUnified?.let { show(it) }
                    binding?.nativeShimmerContainer?.let { hide(it) }

                    // The view is filled only if NativeAdLoader.nativeAd is non-null when the
                    // callback runs; otherwise the container that was just shown is hidden again.
                    if (NativeAdLoader.nativeAd != null) {
                        NativeAdLoader.populateLargeNativeAdView(
                            nativeAd,
                            binding?.nativeAdLayout!!.adViewLargeUnified,
                            this@PlaylistByFileActivity
                        )
                    } else {
                        binding?.nativeAdContainer2?.let { hide(it) }
                    }
                }
            })
    }

    private fun selectM3uFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            // The wildcard type is narrowed by EXTRA_MIME_TYPES, and text/plain is included so
            // plain-text playlists can also be chosen.
            setType("*/*")
            putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf(
                    "application/x-mpegURL",
                    "application/x-mpegurl",
                    "audio/x-mpegurl",
                    "text/plain"
                )
            )
            // CATEGORY_OPENABLE limits results to URIs that openInputStream can read, which the
            // result handler and the save both rely on.
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        filePickerLauncher.launch(intent)
    }

    /** The screen's buttons, by the names their click listener calls them. */
    companion object {
        @JvmStatic
        fun onCloseClick(activity: PlaylistByFileActivity, view: android.view.View) = activity.finish()

        @JvmStatic
        fun onSelectFileClick(activity: PlaylistByFileActivity, view: android.view.View) = activity.selectM3uFile()

        /** Runs the done button's save. */
        @JvmStatic
        fun onSaveClick(activity: PlaylistByFileActivity, view: android.view.View) {
            // Goes through the done button's listener, so the same name and URI checks and toasts
            // apply.
            activity.binding?.btnDone?.callOnClick()
        }
    }
}
