/*
 * Shows a message card with two texts and one button, and finishes the host activity when that
 * button is pressed or when A runs. The three-argument constructor stores the activity and the
 * texts that J and A read; after the no-argument constructor those lateinit fields are unset, and
 * reading them throws. z builds the ConfigurableCardBinding from the inflated layout and must run
 * before J, which fills in the texts and attaches ActionClickListener type 2 to the button.
 */
package app.dialog2

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.base.BaseController
import app.databinding.ConfigurableCardBinding
import base.BannerHost
import com.example.screenmirroring.R
import com.google.android.material.button.MaterialButton

class MessageDialogFragment : BaseController {
    lateinit var binding: ConfigurableCardBinding
    lateinit var activity: Activity
    lateinit var title: String
    lateinit var description: String

    constructor()

    /**
     * The host is stored as the Activity that A and the button click later finish.
     */
    constructor(
        activity: BannerHost,
        title: String,
        description: String,
    ) {
        this.activity = activity
        this.title = title
        this.description = description
    }

    override fun z(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with no parent and attachToRoot false, so the returned root is
        // not yet attached to anything.
        val view = i().inflate(R.layout.dialog_message, null, false)
        // Look up each required child view; the id of the first missing one is reported
        var id = R.id.firstImage
        val firstImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.firstImage)
        if (firstImage != null) {
            id = R.id.secondImage
            val secondImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.secondImage)
            if (secondImage != null) {
                // For example, if both images exist but firstText is absent, id was last set to
                // R.id.firstText, and the exception message names that resource.
                id = R.id.firstText
                val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.firstText)
                if (firstText != null) {
                    id = R.id.firstGuideline
                    val firstGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.firstGuideline)
                    if (firstGuideline != null) {
                        id = R.id.secondGuideline
                        val secondGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.secondGuideline)
                        if (secondGuideline != null) {
                            id = R.id.secondButton
                            val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.secondButton)
                            if (button != null) {
                                id = R.id.secondText
                                val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.secondText)
                                if (secondText != null) {
                                    // The layout root is cast to ConstraintLayout; any other root
                                    // type throws ClassCastException here.
                                    val layout = view as ConstraintLayout
                                    binding = ConfigurableCardBinding(
                                        layout, firstImage, secondImage, firstText,
                                        firstGuideline, secondGuideline, button, secondText
                                    )
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup returned null. getResourceName turns the id
        // into its package-qualified name, so the message names the missing view instead of giving
        // a bare number.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun J(view: View, bundle: Bundle?) {
        binding.subtitleText.text = title
        binding.titleText.text = description
        (binding.iconView as MaterialButton).setOnClickListener(ActionClickListener(2, this))
    }

    override fun A() {
        w0 = true
        activity.finish()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
