/*
 * Runs one of several actions on a HomeActivity, chosen by the mode given at construction; mode 2
 * and any mode outside 0 to 2 set the activity's firstLaunch flag to true.
 */
package app.ui.handlers

import com.example.screenmirroring.ui.activities.HomeActivity

class  HomeActivityRunnable(
    private val activity: HomeActivity,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                if (!activity.isDestroyed) {

                } }
            1 -> {
                if (!activity.isDestroyed) {

                }
            }
            2 -> { activity.firstLaunch = true
            }


            else -> { activity.firstLaunch =true } }
    }


}
