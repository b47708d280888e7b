/*
 * Same loading-dialog setup as AnimatedLoadingDialog, but with the dialog_loading layout. The
 * window is title-less, transparent and non-cancelable, and its card content must contain the
 * animation_2 Lottie view or onCreate throws.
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

class LoadingDialog : Dialog
{

    constructor(context: Context) : super(context)

    constructor(context: Context, flag: Int) : super(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // requestFeature has to run before any content is set, which is why it comes first.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val root = layoutInflater.inflate(R.layout.dialog_loading, null, false)
        val animation = ViewBindings.findChildViewById<LottieAnimationView>(root, R.id.animation_2)
        if (animation == null) {
            val missingId = root.resources.getResourceName(R.id.animation_2)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val card = root as MaterialCardView
        CardBinding(card, 0)
        setContentView(card)
        // With both calls set to false, only code such as a dismiss() call can close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

    }

}
