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
import app.base.BaseController
import app.databinding.ConfigurableCardBinding
import base.BannerHost
import com.bumptech.glide.d_2
import com.google.android.material.button.MaterialButton

/**
 * Shows two strings and one button. Both the button and A() end by finishing the host activity.
 */
class MessageDialogFragment : BaseController {
    lateinit var binding: ConfigurableCardBinding
    lateinit var activity: Activity
    lateinit var title: String
    lateinit var description: String

    /**
     * Leaves activity, title and description unset. Reading them before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    constructor()

    /**
     * BannerHost is assignable to Activity, so the host itself is stored as the activity to
     * finish.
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
        val view = i().inflate(2131558485, null, false)
        // Look up each required child view; the id of the first missing one is reported
        var id = 2131361920
        // All seven child views are kept for the binding, in lookup order. The first null stops
        // the chain with its id recorded.
        val firstImage = d_2.p<AppCompatImageView>(view, 2131361920)
        if (firstImage != null) {
            id = 2131361923
            val secondImage = d_2.p<AppCompatImageView>(view, 2131361923)
            if (secondImage != null) {
                id = 2131362145
                val firstText = d_2.p<TextView>(view, 2131362145)
                if (firstText != null) {
                    id = 2131362329
                    val firstGuideline = d_2.p<Guideline>(view, 2131362329)
                    if (firstGuideline != null) {
                        id = 2131362330
                        val secondGuideline = d_2.p<Guideline>(view, 2131362330)
                        if (secondGuideline != null) {
                            id = 2131362975
                            val button = d_2.p<MaterialButton>(view, 2131362975)
                            if (button != null) {
                                id = 2131363139
                                val secondText = d_2.p<TextView>(view, 2131363139)
                                if (secondText != null) {
                                    // The inflated root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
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
        // Reached only when some lookup returned null. id then holds that view's id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Needs title and description set, so this controller must come from the three-argument
     * constructor.
     */
    override fun J(view: View, bundle: Bundle?) {
        binding.subtitleText.text = title
        binding.titleText.text = description
        (binding.iconView as MaterialButton).setOnClickListener(ActionClickListener(2, this))
    }

    /**
     * Needs activity set. A fragment built with the no-argument constructor throws here.
     */
    override fun A() {
        w0 = true
        activity.finish()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
