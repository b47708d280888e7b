/*
 * When run, shows the interstitial held by IntentActionHandler on the activity, then attaches a
 * FullScreenCallback carrying the intent. which picks that callback's mode: 0 maps to 2, 1 to 0, 2
 * to 3, and any other value to 1.
 */
package app.ads3

import android.app.Activity
import android.content.Intent
import app.interstitial.IntentActionHandler

class DelayedIntentRunnable(val paint: IntentActionHandler, val context: Activity, val intent: Intent, val which:Int): Runnable {
    override fun run() {
        if(which==0) {
            paint.show(context)
            paint.setFullScreenCallback(FullScreenCallback(context,2,intent))
        }
        else if(which==1) {
            paint.show(context)
            paint.setFullScreenCallback(FullScreenCallback(context,0,intent))
        }
        else if(which==2) {
            paint.show(context)
            paint.setFullScreenCallback(FullScreenCallback(context,3,intent))
        }
        else
        {
            paint.show(context)
            paint.setFullScreenCallback(FullScreenCallback(context,1,intent))
        }
    }
}
