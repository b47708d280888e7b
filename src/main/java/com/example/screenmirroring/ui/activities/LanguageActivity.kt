/*
 * Lets the user pick the app language from a list supplied by LanguageViewModel's repository. On
 * confirmation it stores the choice, applies it as the locale and routes to the next screen.
 * onThemeApplied reads the cameFromSplash intent extra, loads the list and reads the saved tag
 * from shared preferences. It also subscribes to the view model's language LiveData, wires the
 * back button and item clicks, sets the pro badge and loads or hides the native ad. onContentReady
 * acts on selectedLanguageTag: in the splash flow it persists and applies the tag, then opens Home
 * or Onboarding; otherwise it only finishes.
 */
package com.example.screenmirroring.ui.activities

import app.ui.adapter.CardListAdapter
import app.ui.adapter.ItemDiffCallback
import app.ads3.NativeAdLoader
import app.ads3.PurchaseManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import com.example.screenmirroring.R
import com.example.screenmirroring.viewmodels.LanguageViewModel
import app.databinding.CardListScreenBinding
import utils.hide
import utils.logClickEvent
import utils.logEvent
import utils.show
import app.ui.handlers.InjectedActivity
import app.ui.handlers.LanguageAdListener
import app.ui.handlers.LanguageClickListener
import app.ui.handlers.LanguageSelectionHandler
import java.util.Locale
import models.LanguageItem
import app.discovery.LiveDataObserver

class LanguageActivity : InjectedActivity<CardListScreenBinding>(4, CardListScreenBinding::inflate) {
    companion object {
        const val DEFAULT_POSITION = 0
    }
    /**
     * Read from the intent in onThemeApplied. onContentReady uses it to choose between the
     * first-run routing and a plain finish.
     */
    var cameFromSplash = false

    /**
     * The diff callback receives DEFAULT_POSITION, which is 0.
     */
    val languageAdapter = CardListAdapter(ItemDiffCallback(DEFAULT_POSITION))
    /**
     * ViewModelLazy creates or fetches the LanguageViewModel from this activity's ViewModelStore
     * on the first access to value, so the same instance survives configuration changes.
     */
    val viewModelHolder = ViewModelLazy(
        LanguageViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    private var languageList : List<LanguageItem>? = null
    /**
     * Starts as "en" and is overwritten from the "LANGUAGE" preference in onThemeApplied. This
     * tag, not the looked-up LanguageItem, is what onContentReady saves and applies.
     */
    var selectedLanguageTag = "en"

    override fun onThemeApplied() {
        binding.itemBinding.screenMirrorButton.show()
        binding.itemBinding.screenMirrorButton.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.music_item
            )
        )

        binding.itemBinding.titleText.text = getString(R.string.select_language)
        binding.recyclerView.adapter = languageAdapter

        if (intent != null) {
            cameFromSplash = intent.getBooleanExtra("cameFromSplash", false)
        }
        val viewModel = viewModelHolder.value

        languageList = viewModel.repository.getLanguageList()

        // The elvis covers a stored null value, so the tag is never null.
        selectedLanguageTag = sharedPrefs.getString("LANGUAGE", "en") ?: "en"
        // If the stored tag has no match, for example "xx" not in the list, the English item is
        // used here while selectedLanguageTag still holds "xx".
        val language = languageList?.find { it.code == selectedLanguageTag }
            ?: LanguageItem(name = "English", code = "en")

        // Observing with this activity as the LifecycleOwner means updates are delivered only
        // while it is at least STARTED, and the observer is removed on destroy.
        viewModel.mutableLanguage.observe(this, LiveDataObserver(
            12, LanguageSelectionHandler(this, 0)
        ))

        binding.itemBinding.backButton.setOnClickListener(LanguageClickListener(this, 0))

        languageAdapter.onItemClick = LanguageSelectionHandler(this, 1)

        if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
            binding.itemBinding.proIcon.hide()
        } else {
            binding.itemBinding.proIcon.show()
        }

        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        if (capabilities != null &&
            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        ) {
            val nativeAdContainer = NativeAdLoader.nativeAdContainer
            NativeAdLoader.nativeAd = null
            val adSmallView = binding.headerBinding!!.quaternaryView as com.google.android.gms.ads.nativead.NativeAdView
            NativeAdLoader.loadLargeNativeAd(adSmallView, this, LanguageAdListener(this))
        } else {
            binding.card?.hide()
            binding.footer?.hide()
        }
        logEvent("Language_screen_user_on")
        logClickEvent(
            "Language_screen_user_on", "",
            "OnboardingActivity"
        )
    }

    override fun onContentReady() {
        logEvent("start_btn_language_screen")
        logClickEvent(
            "start_btn_language_screen", "startBtn",
            "LanguageActivity"
        )
        // Outside the splash flow, nothing is saved or applied here and the screen just closes.
        if (cameFromSplash) {
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background.
            sharedPrefsEditor.putBoolean("firstTimeLanguageShown", true).apply()
            // Purchasers go to Home only if onboarding was already shown. Every other splash path,
            // including every user without a purchase, goes to Onboarding.
            if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
                if (sharedPrefs.getBoolean("firstTimeOnBoardingShown", false)) {
                    sharedPrefsEditor.putString("LANGUAGE", selectedLanguageTag)
                        .apply()
                    // The parsed locale becomes the JVM default and is set on the resources
                    // configuration, which updateConfiguration then applies to this activity's
                    // resources.
                    val locale = Locale.forLanguageTag(selectedLanguageTag)
                    Locale.setDefault(locale)
                    val config = resources.configuration
                    config.setLocale(locale)
                    createConfigurationContext(config)
                    resources.updateConfiguration(
                        config,
                        resources.displayMetrics
                        )
                    // finish() only marks the activity to close. The rest of the block still runs,
                    // so the next screen is started after this call.
                    finish()
                    val intent = Intent(this, HomeActivity::class.java)
                    intent.putExtra("cameFromSplash", true)
                    startActivity(intent)
                } else {
                    sharedPrefsEditor.putString("LANGUAGE", selectedLanguageTag)
                        .apply()
                    val locale = Locale.forLanguageTag(selectedLanguageTag)
                    Locale.setDefault(locale)
                    val config = resources.configuration
                    config.setLocale(locale)
                    createConfigurationContext(config)
                    resources.updateConfiguration(
                        config,
                        resources.displayMetrics
                    )
                    finish()
                    val intent = Intent(this, OnboardingActivity::class.java)
                    intent.putExtra("cameFromSplash", true)
                    startActivity(intent)
                }
            } else {
                sharedPrefsEditor.putString("LANGUAGE", selectedLanguageTag).apply()
                val locale = Locale.forLanguageTag(selectedLanguageTag)
                Locale.setDefault(locale)
                val config = resources.configuration
                config.setLocale(locale)
                createConfigurationContext(config)
                resources.updateConfiguration(config, resources.displayMetrics)
                Log.d("ONBOARDING_LOG", "came from splash else")
                val intent = Intent(this, OnboardingActivity::class.java)
                intent.putExtra("cameFromSplash", true)
                startActivity(intent)
                finish()
            }
        } else {
            finish()
        }
    }

}
