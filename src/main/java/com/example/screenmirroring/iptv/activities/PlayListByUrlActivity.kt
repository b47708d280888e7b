/*
 * Saves a remote M3U playlist under a title the user types. The save button checks the URL's
 * shape, downloads the body on the IO dispatcher into filesDir/Playlist/<title>.m3u, and opens
 * PlayListsActivity on success. Downloads run in uiScope, which onDestroy cancels. Separately from
 * saving, onCreate requests a native ad only when a Wi-Fi, cellular or ethernet transport is
 * active; otherwise it hides the ad views.
 */
package com.example.screenmirroring.iptv.activities

import app.ads.errors.LoadAdError
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.example.screenmirroring.R
import com.google.android.gms.ads.nativead.NativeAd
import databinding.PlayListByUrlBinding
import app.dialog2.AnimatedLoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ads3.NativeAdListener
import app.ads3.NativeAdLoader
import navigation.ActivityLauncher
import okhttp3.OkHttpClient
import okhttp3.Request
import app.nordelio.CastUtils
import utils.hide
import utils.setOnSafeClickListener
import utils.show
import utils.showToast
import java.io.File
import java.io.FileOutputStream

class PlayListByUrlActivity : AppCompatActivity() {

    /**
     * Set in onCreate before anything reads it; view access goes through safe calls, while the ad
     * code forces it with !!.
     */
    var binding: PlayListByUrlBinding? = null

    private val uiScope = MainScope()

    /**
     * Returns true only when the response is successful and the saved file reads back with at
     * least one line. Any exception, such as a network failure or a URL that Request.Builder
     * rejects, returns false. FileOutputStream opens without append, so a file with the same name
     * is replaced.
     */
    private suspend fun downloadM3uFile(context: Context, url: String, directoryName: String, fileName: String): Boolean {
        return withContext(Dispatchers.IO) {
            val client = OkHttpClient()
            val request = Request.Builder().url(url).build()
            try {
                val response = client.newCall(request).execute()
                if (!response.isSuccessful) {
                    response.close()
                    showToast(this@PlayListByUrlActivity, getString(R.string.failed_to_download_m3u_file), Toast.LENGTH_SHORT)
                    return@withContext false
                }
                val directory = File(context.filesDir, directoryName)
                if (!directory.exists()) directory.mkdirs()
                val file = File(directory, fileName)
                // When the body is null, nothing is written, so the line check below reads
                // whatever file already exists at that path.
                response.body?.byteStream()?.use { input ->
                    FileOutputStream(file).use { fos ->
                        input.copyTo(fos)
                    }
                }
                // basic validation: the saved file must contain at least one line
                val list = CastUtils.readLinesFromFile(file.absolutePath)
                return@withContext list.isNotEmpty()
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext false
            }
        }
    }


    private fun isM3uUrl(url: String): Boolean {
        return (url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)) &&
                (url.endsWith(".m3u", ignoreCase = true) || url.endsWith(".m3u8", ignoreCase = true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayListByUrlBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding?.back?.setOnClickListener { finish() }
        // clicks within 700 ms of the previous one are ignored
        binding?.plistBtnSave?.setOnSafeClickListener(700L) {
            val url = binding?.urlEd?.text.toString().trim()
            val baseName = binding?.playlistTitle?.text.toString().trim()
            // A title of " Sports " is trimmed first, so this gives "Sports.m3u".
            val fileName = "$baseName.m3u"

            // An empty URL fails here and gets the invalid-URL toast, so the fill-in-all-fields
            // toast below is reached only for a blank title.
            if (!isM3uUrl(url)) {
                showToast(this, getString(R.string.enter_valid_m3u_url), Toast.LENGTH_SHORT)
                return@setOnSafeClickListener Unit
            }

            // A new dialog is built on each accepted click.
            val loading = AnimatedLoadingDialog(this)
            if (url.isNotEmpty() && "Playlist".isNotEmpty() && baseName.isNotEmpty()) {
                uiScope.launch {
                    // Shown on the main thread before the download suspends the coroutine.
                    loading.show()
                    val success = downloadM3uFile(this@PlayListByUrlActivity, url, "Playlist", fileName)
                    if (success) {
                        val intent = Intent(this@PlayListByUrlActivity, PlayListsActivity::class.java)
                        // This activity is not finished here, so it stays beneath the list screen.
                        ActivityLauncher.launch(this@PlayListByUrlActivity, intent) {}
                    } else {
                        Toast.makeText(this@PlayListByUrlActivity, "Failed to download file", Toast.LENGTH_SHORT).show()
                    }
                    // Runs after either branch. If uiScope is cancelled during the download, the
                    // coroutine stops at the suspension and never reaches this line.
                    loading.dismiss()
                }
            } else {
                showToast(this, getString(R.string.please_fill_in_all_fields_correctly), Toast.LENGTH_SHORT)
            }
        }
        loadNativeAd()
    }
    private fun loadNativeAd() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        // Null capabilities, for example with no active network, count as not connected.
        val isConnected = networkCapabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false

        if (isConnected) {
            // Clears the loader's shared ad first, so the non-null check in onAdLoaded is true
            // only if the loader stored a new ad during this request.
            NativeAdLoader.nativeAd = null
            val adLayout = binding?.nativeAd!!.adLayout
            NativeAdLoader.loadLargeNativeAd(adLayout, this, object : NativeAdListener {
                override fun onAdLoaded(nativeAd: NativeAd) {
                    binding?.adCard?.show()
                    binding?.nativeAd?.adLayout?.show()
                    // The container is hidden both when the ad loads and when it fails; only
                    // adCard differs between the two cases.
                    binding?.adContainer?.hide()

                    if (NativeAdLoader.nativeAd != null) {
                        NativeAdLoader.populateLargeNativeAdView(
                            nativeAd,
                            binding?.nativeAd!!.adLayout,
                            this@PlayListByUrlActivity
                        )
                    } else {
                        binding?.adCard?.hide()
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError?) {
                    binding?.adCard?.hide()
                    binding?.adContainer?.hide()
                }
            })

        } else {
            binding?.adCard?.hide()
            binding?.adContainer?.hide()
        }

    }



    override fun onDestroy() {
        // Cancelled before super so no download coroutine resumes into a destroyed activity.
        uiScope.cancel()
        super.onDestroy()
    }

    companion object {
        /** The back button's click: closes the screen. */
        @JvmStatic
        fun handleClick(activity: PlayListByUrlActivity, view: android.view.View) = activity.finish()
    }
}
