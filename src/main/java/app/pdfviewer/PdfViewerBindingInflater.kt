/*
 * Inflates the PDF viewer layout by hand and builds its ActivityPdfViewerBinding, checking that
 * each required child exists before the binding is made. Each lookup searches the root's children
 * by id, and the first missing one stops inflation with a NullPointerException whose message names
 * the resource. The tab category view is bound as a CardItemBinding, while the guidelines and
 * close button are only checked for presence and never passed into the binding.
 */
package app.pdfviewer

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.example.screenmirroring.R
import com.example.screenmirroring.databinding.ActivityPdfViewerBinding
import app.databinding.CardItemBinding
import com.google.android.material.card.MaterialCardView
import com.jaredrummler.materialspinner.MaterialSpinner

/**
 * As a singleton function object, it can be passed wherever a (LayoutInflater) ->
 * ActivityPdfViewerBinding is expected.
 */
internal object PdfViewerBindingInflater: (LayoutInflater)->ActivityPdfViewerBinding {
    override fun invoke(inflater: LayoutInflater): ActivityPdfViewerBinding {
        // A null parent with attachToRoot false returns the layout's own root view, detached, and
        // that view becomes the binding root.
        val root = inflater.inflate(R.layout.activity_pdf_viewer, null, false)
        // The checks run in a fixed order, so when several views are missing only the first in
        // that order is reported; bottomGuideline, for example, is reported before title.
        val bottomGuideline = ViewBindings.findChildViewById<Guideline>(root, R.id.bottomGuideline)
        if (bottomGuideline == null) {
            val resourceName = root.resources.getResourceName(R.id.bottomGuideline)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val endGuideline = ViewBindings.findChildViewById<Guideline>(root, R.id.endGuideline)
        if (endGuideline == null) {
            val resourceName = root.resources.getResourceName(R.id.endGuideline)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val startGuideline = ViewBindings.findChildViewById<Guideline>(root, R.id.startGuideline)
        if (startGuideline == null) {
            val resourceName = root.resources.getResourceName(R.id.startGuideline)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val tabCategory = ViewBindings.findChildViewById<View>(root, R.id.tabCategory)
        if (tabCategory == null) {
            val resourceName = root.resources.getResourceName(R.id.tabCategory)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // The view found under tabCategory is wrapped as the card binding rather than passed on as
        // a plain View.
        val cardItem = CardItemBinding.bind(tabCategory)
        // From here the same check uses an elvis with run, which also narrows each value to a
        // non-null type for the constructor.
        val splashProgressBar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.splashProgressBar)
            ?: run {
                val resourceName = root.resources.getResourceName(R.id.splashProgressBar)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        val title = ViewBindings.findChildViewById<TextView>(root, R.id.title)
            ?: run {
                val resourceName = root.resources.getResourceName(R.id.title)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        val pdfSpinner = ViewBindings.findChildViewById<MaterialSpinner>(root, R.id.pdfSpinner)
            ?: run {
                val resourceName = root.resources.getResourceName(R.id.pdfSpinner)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        val screenMirrorButton = ViewBindings.findChildViewById<MaterialCardView>(root, R.id.screenMirrorButton)
            ?: run {
                val resourceName = root.resources.getResourceName(R.id.screenMirrorButton)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        val premiumButton = ViewBindings.findChildViewById<FrameLayout>(root, R.id.premiumButton)
            ?: run {
                val resourceName = root.resources.getResourceName(R.id.premiumButton)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        // closeButton must be present, but the view found here is discarded and not handed to the
        // binding.
        if (ViewBindings.findChildViewById<TextView>(root, R.id.closeButton) == null) {
            val resourceName = root.resources.getResourceName(R.id.closeButton)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // The root is cast to ConstraintLayout, so a layout whose root is another type throws
        // ClassCastException here.
        return ActivityPdfViewerBinding(
            root as ConstraintLayout,
            cardItem,
            splashProgressBar,
            title,
            pdfSpinner,
            screenMirrorButton,
            premiumButton)
    }
}
