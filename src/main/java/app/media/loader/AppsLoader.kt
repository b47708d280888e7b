/*
 * Lists installed applications that are neither system apps nor games, loads each one's icon,
 * stores the result in AppRepository.apps and posts it to mutableFeatured. A game is detected
 * through the category field on Q and newer and through the FLAG_IS_GAME bit on older versions.
 * GamesLoader uses the same two tests to select the games instead.
 */
package app.media.loader

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import app.media.model.AppGameModel
import app.media.repository.AppRepository
import com.example.screenmirroring.viewmodels.AppGameViewModel

class AppsLoader(private val viewModel: AppGameViewModel) {

    suspend fun load() {
        val repository = viewModel.gameAppRepository
        val packageManager: PackageManager? = repository.context.packageManager
        // A null PackageManager gives an empty list, so the loop does nothing and an empty list is
        // published.
        val installedApps: MutableList<ApplicationInfo> = packageManager?.getInstalledApplications(0) ?: mutableListOf()

        val apps: MutableList<AppGameModel> = mutableListOf()
        // An exception stops the scan but keeps the entries added so far, and they are still
        // stored and posted after the catch.
        try {
            for (appInfo: ApplicationInfo? in installedApps) {
                if (appInfo != null) {
                    // The system bit is checked first, so a system game is dropped here before any
                    // game test.
                    if (appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                        continue
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (appInfo.category == ApplicationInfo.CATEGORY_GAME) {
                            continue
                        } else {
                            apps.add(
                                AppGameModel(
                                    icon = appInfo.loadIcon(packageManager),
                                    packageName = appInfo.packageName
                                )
                            )
                        }
                    } else {
                        if (appInfo.flags and ApplicationInfo.FLAG_IS_GAME == ApplicationInfo.FLAG_IS_GAME) {
                            continue
                        } else {
                            apps.add(
                                AppGameModel(
                                    icon = appInfo.loadIcon(packageManager),
                                    packageName = appInfo.packageName
                                )
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("ImageRepository", "Error getting apps list", e)
        }
        // The shared repository field and the posted value are the same list instance.
        AppRepository.apps = apps
        viewModel.mutableFeatured.postValue(apps)
    }
}
