/*
 * Runnable that sets the given activity's permissionFlag to true when run; each branch of the type
 * switch assigns the same value, so any type gives the same result.
 */
package app.casting.callbacks

import com.example.screenmirroring.tvcasting.ui.AllCastingMediaActivity

class FlagSetterRunnable(private val activity: AllCastingMediaActivity,private val type: Int) : Runnable {
    override fun run() {
        when(type){
            0->{
                activity.permissionFlag = true
            }
            1->{
                activity.permissionFlag = true
            }
            2-> {
                activity.permissionFlag = true
            }
            else->{
                activity.permissionFlag = true
            }
        }
    }
}
