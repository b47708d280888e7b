/*
 * Installs three packages through Robolectric's package manager shadow, runs AppsLoader and
 * GamesLoader for an AppGameViewModel, and checks the results in AppRepository and in the view
 * model. The lists are read from AppRepository's companion, so they are shared state. The view
 * model's featured and recent values must equal the apps list and the games list.
 */
package app.media.loader

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import com.example.screenmirroring.viewmodels.AppGameViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AppRepository

/**
 * Apps & Games: installed user apps that are not games go to the apps list, CATEGORY_GAME packages
 * to the games list; system apps are left out of the apps list.
 */
@RunWith(RobolectricTestRunner::class)
class AppsGamesLoaderTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Installs a package whose ApplicationInfo carries the given category; passing system adds
     * FLAG_SYSTEM to its flags so the loader can tell it apart.
     */
    private fun install(packageName: String, category: Int, system: Boolean = false) {
        val info = PackageInfo()
        info.packageName = packageName
        info.applicationInfo = ApplicationInfo().apply {
            this.packageName = packageName
            this.category = category
            if (system) flags = flags or ApplicationInfo.FLAG_SYSTEM
        }
        shadowOf(context.packageManager).installPackage(info)
    }

    @Test
    fun listsInstalledAppsAndGamesApart() {
        install("org.example.notes", ApplicationInfo.CATEGORY_PRODUCTIVITY)
        install("org.example.chess", ApplicationInfo.CATEGORY_GAME)
        install("org.example.systemtool", ApplicationInfo.CATEGORY_UNDEFINED, system = true)
        val viewModel = AppGameViewModel(AppRepository(context))

        // runBlocking waits for both loads to finish in order; the looper idle that follows lets
        // updates posted to the main thread run.
        runBlocking {
            AppsLoader(viewModel).load()
            GamesLoader(viewModel).load()
        }
        shadowOf(Looper.getMainLooper()).idle()

        val apps = AppRepository.apps.map { it.packageName }
        val games = AppRepository.games.map { it.packageName }
        assertTrue(apps.contains("org.example.notes"))
        assertFalse(apps.contains("org.example.chess"))
        assertFalse(apps.contains("org.example.systemtool"))
        // Exactly one game is listed: neither the productivity app nor the system app with an
        // undefined category counts as a game.
        assertEquals(listOf("org.example.chess"), games)
        assertEquals(AppRepository.apps, viewModel.featured.value)
        assertEquals(AppRepository.games, viewModel.recent.value)
    }
}
