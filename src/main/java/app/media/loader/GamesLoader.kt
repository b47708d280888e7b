/*
 * Collects installed applications that are classed as games and publishes them to
 * AppRepository.games and mutableRecent. The test uses the category field on Q and newer and the
 * FLAG_IS_GAME bit on older versions. Unlike AppsLoader, it keeps system apps and refills the
 * repository's existing gameList instead of building a new list.
 */
package app.media.loader

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import app.media.model.AppGameModel
import app.media.repository.AppRepository
import com.example.screenmirroring.viewmodels.AppGameViewModel

class GamesLoader(private val viewModel: AppGameViewModel) {

    suspend fun load() {
        val repository = viewModel.gameAppRepository
        val packageManager: PackageManager? = repository.context.packageManager
        val installedApps: MutableList<ApplicationInfo> = packageManager?.getInstalledApplications(0) ?: mutableListOf()

        // gameList is cleared and refilled in place, so any holder of this list sees its contents
        // change during the load.
        val games = repository.gameList
        games.clear()
        // An exception ends the scan early, and the games found before it stay in the list and are
        // still published.
        try {
            for (appInfo: ApplicationInfo? in installedApps) {
                if (appInfo != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (appInfo.category == ApplicationInfo.CATEGORY_GAME) {
                            games.add(
                                AppGameModel(
                                    icon = appInfo.loadIcon(packageManager),
                                    packageName = appInfo.packageName
                                )
                            )
                        } else {
                            continue
                        }
                    } else {
                        // Only the FLAG_IS_GAME bit is compared, so the other flags have no effect
                        // on the result.
                        if (appInfo.flags and ApplicationInfo.FLAG_IS_GAME == ApplicationInfo.FLAG_IS_GAME) {
                            games.add(
                                AppGameModel(
                                    icon = appInfo.loadIcon(packageManager),
                                    packageName = appInfo.packageName
                                )
                            )
                        } else {
                            continue
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("ImageRepository", "Error getting games list", e)
        }
        // AppRepository.games and the posted value are the same list object as
        // repository.gameList.
        AppRepository.games = games
        viewModel.mutableRecent.postValue(games)
    }
}
