/*
 * Shows a title-less, non-cancelable dialog on a transparent window whose content is the
 * dialog_animated_loading card, and throws a NullPointerException naming animation_2 when that
 * Lottie view is absent from the layout.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.viewbinding.ViewBindings
import app.databinding.CardBinding
import com.airbnb.lottie.LottieAnimationView
import com.example.screenmirroring.R
import com.google.android.material.card.MaterialCardView

class AnimatedLoadingDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Window features must be requested before setContentView adds content, so this comes
        // ahead of the inflate and setContentView below.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val root = layoutInflater.inflate(R.layout.dialog_animated_loading, null, false)
        val animation = ViewBindings.findChildViewById<LottieAnimationView>(root, R.id.animation_2)
        if (animation == null) {
            val missingId = root.resources.getResourceName(R.id.animation_2)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val card = root as MaterialCardView
        CardBinding(card, 1)
        setContentView(card)
        // Neither back nor an outside tap closes it, so the caller has to dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

    }
}
