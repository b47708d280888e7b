package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import app.databinding.CardBinding
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.d_2
import com.google.android.material.card.MaterialCardView

/**
 * Same setup as LoadingDialog, with a different layout and binding flag 1.
 */
class AnimatedLoadingDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The feature must be requested before setContentView below.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val root = layoutInflater.inflate(2131558580, null, false)
        val animation = d_2.p<LottieAnimationView>(root, 2131362574)
        if (animation == null) {
            val missingId = root.resources.getResourceName(2131362574)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The cast requires the layout root to be a MaterialCardView.
        val card = root as MaterialCardView
        CardBinding(card, 1)
        setContentView(card)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

    }
}
