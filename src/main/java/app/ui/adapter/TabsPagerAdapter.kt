package app.ui.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.Y_2
import androidx.fragment.app.e0_2
import com.example.screenmirroring.R

/**
 * A pager adapter that provides the tab titles; [type] selects which set of titles is used.
 *
 * @property context The context used for retrieving strings.
 */
class TabsPagerAdapter(fm: Y_2, val context: Context?, val type: Int): e0_2(fm) {
    /**
     * Type 1 has three tabs and every other type has two. d must return a title for each of these
     * positions.
     */
    override fun c() = when(type) {
        1 -> 3
        else -> 2
    }

    /**
     * The page at [position], in the order of the titles below: 0 apps/games, 1 songs/albums/
     * artists, 2 photos/albums, any other type all videos/folders.
     */
    override fun getItem(position: Int): Fragment = when (type) {
        0 -> if (position == 0) allapps.AppsFragment() else allapps.GamesFragment()
        1 -> when (position) {
            0 -> app.audio.AudioFragment()
            1 -> app.audio2.AudioListFragment()
            else -> app.lifecycle.AudioFragment()
        }
        2 -> if (position == 0) allimages.ImagesFragment() else allimages.ImageAlbumsFragment()
        else -> if (position == 0) app.ui.video.VideoFragment() else app.ui.video.VideoAlbumsFragment()
    }

    /**
     * A position past the tab count gives a null title, and so does a null context. Any type other
     * than 0, 1 or 2 uses the last set of titles.
     */
    override fun d(position: Int): CharSequence? {
        return when(type) {
            0 -> when(position) {
                0 -> context?.resources?.getString(R.string.tab_apps)
                1 -> context?.resources?.getString(R.string.tab_games)
                else -> null
            }
            1 -> when(position) {
                0 -> context?.getString(R.string.tab_songs)
                1 -> context?.getString(R.string.tab_albums)
                2 -> context?.getString(R.string.tab_artists)
                else -> null
            }
            2 -> when(position) {
                0 -> context?.getString(R.string.tab_image_photos)
                1 -> context?.getString(R.string.tab_image_albums)
                else -> null
            }
            else -> when(position) {
                0 -> context?.getString(R.string.tab_all_videos)
                1 -> context?.getString(R.string.tab_video_folders)
                else -> null
            }
        }
    }
}
