/*
 * Handles values pushed to the games fragment, with behavior fixed by the kind chosen at
 * construction. Kind 0 takes a Boolean flag. Any other kind takes a list of games, installs a
 * fresh adapter over a copy of it, and switches the empty-state views.
 */
package allapps

import android.view.View
import app.ads3.NativeAdLoader
import app.ui.adapter.AppListAdapter

class AllAppsUpdateHandler(
    private val allAppsFragment: GamesFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null value fails at the non-null assertion below. A false flag only redraws
                // the current adapter, and only if one is set.
                val flag = value as Boolean?
                if (flag!!) {
                    // Only reads the shared ad view and requires the host activity.
                    NativeAdLoader.nativeAdContainer
                    allAppsFragment.requireActivity()
                } else {
                    allAppsFragment.adapter?.notifyDataSetChanged()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val games = value as List<Game>?
                val position = GamesFragment.defaultPosition

                val binding = allAppsFragment.binding

                binding.progressBar.visibility = View.GONE

                // The adapter is stored on the fragment as well, so later kind-0 refreshes reach
                // this new one.
                val adapter = AppListAdapter(
                    allAppsFragment.requireActivity(),
                    ArrayList(games!!),
                    false,
                    null
                )
                allAppsFragment.adapter = adapter
                binding.recyclerView.adapter = adapter

                // An empty list still installs an empty adapter; the placeholder image and text
                // show only in that case.
                if (games.isEmpty()) {
                    binding.emptyImage.visibility = View.VISIBLE
                    binding.emptyText.visibility = View.VISIBLE
                } else {
                    binding.emptyImage.visibility = View.GONE
                    binding.emptyText.visibility = View.GONE
                }
            }
        }
    }
}
