package repository

import android.content.Context
import app.media.model.AppGameModel

/**
 * Installed apps and games from the PackageManager (app.media.loader.AppsLoader and GamesLoader).
 * gameList is the list GamesLoader fills in place; games then refers to it.
 */
class AppRepository(val context: Context) {

    val gameList: MutableList<AppGameModel> = mutableListOf()

    companion object {
        @JvmStatic
        var apps: List<AppGameModel> = emptyList()

        @JvmStatic
        var games: List<AppGameModel> = emptyList()
    }
}
