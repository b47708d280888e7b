/*
 * Dismisses the shared CastUtils.popupWindow when an animation ends, doing nothing if it is null
 * and printing any exception.
 */
package app.nordelio

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class PopupDismissListener : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {

        try {
            CastUtils.popupWindow?.dismiss()
        }catch (e: Exception){
            e.printStackTrace()
        }

    }
}
