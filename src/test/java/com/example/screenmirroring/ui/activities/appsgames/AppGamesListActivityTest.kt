/*
 * Checks that the Apps & Games screen splits installed packages between its two tabs, and that an
 * unpaid user who taps a game's button gets the premium screen. Each test starts by clearing the
 * purchase flags and both repository lists, then registers one productivity package and one game
 * package with Robolectric's package manager. The test builds the activity, waits until the first
 * tab's list has items, and checks the repository contents. It then switches the pager to the
 * games tab and checks the single game. Finally it lays the list out by hand so a card exists to
 * click, and closes the activity through its controller.
 */
package com.example.screenmirroring.ui.activities.appsgames

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import allapps.AppsFragment
import allapps.GamesFragment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AppCardViewHolder
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity
import app.ads3.PurchaseManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.AppRepository
import java.util.concurrent.TimeUnit

/** J26: Apps & Games lists the installed apps on its first tab and the games on its second. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppGamesListActivityTest {

    @Before
    fun packagesOnTheDevice() {
        // Purchase flags and repository lists are static state, so each test resets them here;
        // otherwise a paid flag or lists from an earlier test would leak in.
        PurchaseManager.hasSubscription = false
        PurchaseManager.hasLifetime = false
        AppRepository.apps = emptyList()
        AppRepository.games = emptyList()
        // One package per category, so the first tab should get notes and the second only chess.
        install("org.example.notes", ApplicationInfo.CATEGORY_PRODUCTIVITY)
        install("org.example.chess", ApplicationInfo.CATEGORY_GAME)
    }

    /**
     * Registers a package whose ApplicationInfo carries the category; the screen's split between
     * apps and games can only come from that field.
     */
    private fun install(packageName: String, category: Int) {
        val info = PackageInfo()
        info.packageName = packageName
        info.applicationInfo = ApplicationInfo().apply { this.packageName = packageName; this.category = category }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
    }

    /**
     * Polls until the adapter has at least one item or 10 seconds of wall time pass, and returns
     * the count even if it is still 0. Each round advances the main looper 50 ms and also sleeps
     * 10 ms of real time, so loading done off the main thread can finish.
     */
    private fun RecyclerView.waitForItems(): Int {
        val deadline = System.currentTimeMillis() + 10_000
        while ((adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        return adapter?.itemCount ?: 0
    }

    @Test
    fun listsInstalledAppsAndGamesOnTheirTabs() {
        // setup() runs create, start, resume and visible, so the pager's first fragment exists by
        // the next line.
        val controller = Robolectric.buildActivity(AppGamesListActivity::class.java).setup()
        val activity = controller.get()
        val apps = activity.supportFragmentManager.fragments.filterIsInstance<AppsFragment>().single()
        val listed = apps.binding.recyclerView.waitForItems()
        // The shown count is compared with whatever the repository collected rather than a fixed
        // number; only membership of the two registered packages is asserted exactly.
        assertEquals(AppRepository.apps.size, listed)
        assertTrue("org.example.notes" in AppRepository.apps.map { it.packageName })
        assertFalse("org.example.chess" in AppRepository.apps.map { it.packageName })

        // Selecting page 1 creates the games fragment; idling the looper lets that fragment
        // transaction run before it is looked up.
        activity.binding.appsFragViewPager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val games = activity.supportFragmentManager.fragments.filterIsInstance<GamesFragment>().single()
        assertEquals(1, games.binding.recyclerView.waitForItems())
        assertEquals(listOf("org.example.chess"), AppRepository.games.map { it.packageName })

        // Unpaid: tapping the game's button opens the premium screen instead of the game.
        val exactly = View.MeasureSpec.EXACTLY
        // No window drives layout here, so the list is measured and laid out at 720 x 1280 px (360
        // x 640 dp at xhdpi's factor of 2) to create the view holder for position 0.
        games.binding.recyclerView.apply { measure(View.MeasureSpec.makeMeasureSpec(720, exactly), View.MeasureSpec.makeMeasureSpec(1280, exactly)); layout(0, 0, 720, 1280) }
        val card = games.binding.recyclerView.findViewHolderForAdapterPosition(0) as AppCardViewHolder
        (card.binding.actionButton as View).performClick()
        // Both purchase flags were cleared in setup, so the click must start the premium screen
        // rather than the game.
        assertEquals(PremiumScreen2Activity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        controller.pause().stop().destroy()
    }
}
