package com.example.screenmirroring.ui.activities

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ads3.NativeAdLoader
import app.ads3.PurchaseManager
import app.databinding.OnboardingBinding
import app.ui.ActionClickListener
import app.ui.handlers.DispatchRunnable
import app.ui.handlers.InjectedActivity
import app.ui.handlers.OnboardingAdListener
import app.ui.handlers.OnboardingBindingInflater
import app.ui.handlers.OnboardingClickListener
import com.example.screenmirroring.R
import com.google.android.gms.ads.nativead.NativeAdView
import utils.ViewUtils

/**
 * First-run intro (InjectedActivity 7), opened from the language screen on the splash path: four
 * pages in a horizontal list with dots. Next (OnboardingClickListener 0) advances and, on the last
 * page, opens Home; Back (OnboardingClickListener 1) steps back; the cross (ActionClickListener 15)
 * skips to Home. The pages also advance on their own every 8 s (DispatchRunnable 3).
 */
class OnboardingActivity : InjectedActivity<OnboardingBinding>(7, OnboardingBindingInflater.INSTANCE) {

    val introListAdapter = IntroListAdapter(
        listOf(
            IntroPage(R.string.onboarding_title_1, R.string.onboarding_text_1),
            IntroPage(R.string.onboarding_title_2, R.string.onboarding_text_2),
            IntroPage(R.string.onboarding_title_3, R.string.onboarding_text_3),
            IntroPage(R.string.onboarding_title_4, R.string.onboarding_text_4)
        )
    )

    val autoScrollHandler = Handler(Looper.getMainLooper())

    /** The self-reposting page advance; null while the screen is not in front. */
    var autoScrollTask: DispatchRunnable? = null

    fun preferencesEditor(): SharedPreferences.Editor = sharedPrefsEditor

    override fun onThemeApplied() {
        val list = binding.introList
        list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = introListAdapter
        PagerSnapHelper().attachToRecyclerView(list)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) updateIndicators()
            }
        })

        binding.buttonHelper.text = getString(R.string.onboarding_next)
        binding.buttonHelper.setOnClickListener(OnboardingClickListener(this, binding, 0))
        binding.backButton.setOnClickListener(OnboardingClickListener(this, binding, 1))
        binding.crossIcon.setOnClickListener(ActionClickListener(15, this))
        // Only as many dots as pages are shown.
        val dots = listOf(binding.dot1, binding.dot2, binding.dot3, binding.dot4, binding.dot5, binding.dot6)
        dots.forEachIndexed { index, dot -> if (index >= introListAdapter.items.size) ViewUtils.hide(dot) }
        binding.backButton.visibility = android.view.View.GONE
        updateIndicators()

        if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime && ViewUtils.isNetworkAvailable(this)) {
            NativeAdLoader.nativeAd = null
            (binding.nativeAd.quaternaryView as? NativeAdView)?.let {
                NativeAdLoader.loadLargeNativeAd(it, this, OnboardingAdListener(this))
            }
        } else {
            ViewUtils.hide(binding.acWidgetBgView)
        }
        ViewUtils.logEvent(this, "Onboard_screen_user_on")
    }

    /** Back: steps to the previous page, or leaves the app's first run from the first page. */
    override fun onContentReady() {
        val position = currentPage()
        if (position > 0) {
            binding.introList.smoothScrollToPosition(position - 1)
            updateIndicators(position - 1)
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        val task = DispatchRunnable(3, this)
        autoScrollTask = task
        autoScrollHandler.postDelayed(task, 8000L)
    }

    override fun onPause() {
        autoScrollTask?.let { autoScrollHandler.removeCallbacks(it) }
        autoScrollTask = null
        super.onPause()
    }

    fun currentPage(): Int {
        val manager = binding.introList.layoutManager as LinearLayoutManager
        val position = manager.findFirstCompletelyVisibleItemPosition()
        return if (position != RecyclerView.NO_POSITION) position else manager.findFirstVisibleItemPosition().coerceAtLeast(0)
    }

    /** The automatic advance: the next page, until the last one. */
    fun showNextPage() {
        val next = currentPage() + 1
        if (next < introListAdapter.items.size) {
            binding.introList.smoothScrollToPosition(next)
            updateIndicators(next)
        }
    }

    /** Lights the dot of [position] (the page on screen by default); the back button shows past page 0. */
    fun updateIndicators(position: Int = currentPage()) {
        val dots = listOf(binding.dot1, binding.dot2, binding.dot3, binding.dot4, binding.dot5, binding.dot6)
        dots.forEachIndexed { index, dot -> dot.alpha = if (index == position) 1f else 0.3f }
        binding.backButton.visibility = if (position > 0) android.view.View.VISIBLE else android.view.View.GONE
        binding.buttonHelper.text = getString(
            if (position >= introListAdapter.items.size - 1) R.string.onboarding_get_started else R.string.onboarding_next
        )
    }

    /** One intro page: a title and a text. */
    data class IntroPage(val title: Int, val text: Int)

    /** The intro pages, each filling the list's width. */
    class IntroListAdapter(val items: List<IntroPage>) : RecyclerView.Adapter<IntroListAdapter.PageHolder>() {

        class PageHolder(view: LinearLayout, val title: TextView, val text: TextView) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val context = parent.context
            val page = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            val title = TextView(context).apply { textSize = 22f; gravity = Gravity.CENTER }
            val text = TextView(context).apply { textSize = 16f; gravity = Gravity.CENTER }
            page.addView(title)
            page.addView(text)
            return PageHolder(page, title, text)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            holder.title.setText(items[position].title)
            holder.text.setText(items[position].text)
        }

        override fun getItemCount(): Int = items.size
    }
}
