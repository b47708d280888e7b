/*
 * Runs deferred player UI work for VideoPlayerActivity, selected by mode. Mode 0, and any mode
 * other than 0 or 1, builds a MessageDialogFragment from string resources, stores it on the
 * activity and shows it through the support fragment manager. The two dialog modes differ only in
 * their guard: mode 0 asks ViewUtils whether the activity is closing, and the other checks
 * isFinishing and whether fragment state is already saved.
 */
package app.ui.handlers

import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.VideoPlayerActivity
import app.dialog2.MessageDialogFragment
import utils.ViewUtils

class VideoPlayerRunnable(
    private val activity: VideoPlayerActivity,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                if (!ViewUtils.isActivityClosing(activity)) {
                    val title = activity.getString(R.string.player_notice_title)
                    val content = activity.getString(R.string.player_notice_content)
                    // Each run replaces the stored reference with a new fragment instance.
                    activity.firstPlayerListener = MessageDialogFragment(activity, title, content)
                    // A freshly constructed fragment is not yet added, so this check passes and
                    // the newly stored instance is the one shown.
                    if (activity.firstPlayerListener?.isAdded == false) {
                        activity.firstPlayerListener?.show(
                            activity.supportFragmentManager,
                            activity.firstPlayerListener?.tag
                        )
                    }
                }
            }
            1 -> {
                if (!activity.isDestroyed) {

                }
            }
            else -> {
                // Only show the dialog while the activity can still commit fragments
                if (!activity.isFinishing
                    && !activity.supportFragmentManager.isStateSaved
                ) {
                    val title = activity.getString(R.string.player_notice2_title)
                    val content = activity.getString(R.string.player_notice2_content)
                    // Overwrites any earlier second dialog reference, as mode 0 does for the
                    // first.
                    activity.secondPlayerListener = MessageDialogFragment(activity, title, content)
                    if (activity.secondPlayerListener?.isAdded == false) {
                        activity.secondPlayerListener?.show(
                            activity.supportFragmentManager,
                            activity.secondPlayerListener?.tag
                        )
                    }
                }
            }
        }
    }
}
