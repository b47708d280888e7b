package app.ui

/** The app-wide holder the browser screens reach through [instance]. */
class MyApp private constructor() {
    /** The browser's saved pages. */
    val dataManager = DataManager()

    /** The in-app browser's history: the pages the user added, newest last, for this run of the app. */
    class DataManager {
        private val history = mutableListOf<Pair<String, String>>()

        @Synchronized
        fun addBrowserHistory(url: String, title: String) {
            history.add(url to title)
        }
    }

    companion object {
        val instance: MyApp by lazy { MyApp() }
    }
}
