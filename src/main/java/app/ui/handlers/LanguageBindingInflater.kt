/*
 * Inflates the activity_language layout with no parent and builds an ActivityLanguageBinding by
 * looking up each required child view in a fixed order. The variable i always holds the ID of the
 * view currently being looked up. When any lookup returns null, the nested checks fall through and
 * the thrown exception names that ID's resource. Some views (errorAd, nextBtn, toolbar) are only
 * checked for presence and are not passed to the binding. The class acts as a one-argument
 * function reference to the binding's inflate, shared through a single INSTANCE.
 */
package app.ui.handlers

import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.example.screenmirroring.R
import com.example.screenmirroring.databinding.ActivityLanguageBinding
import app.databinding.CardItemBinding
import app.databinding.NativeAdBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arguments are the arity (1), the owner class, and the name and JVM signature of the referenced
 * inflate method.
 */
class LanguageBindingInflater : FunctionReferenceImpl(
    1,
    ActivityLanguageBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;)Lcom/example/screenmirroring/databinding/ActivityLanguageBinding;",
    0
), Function1<LayoutInflater, Any?> {

    override fun invoke(layoutInflater: LayoutInflater): ActivityLanguageBinding {
        // A null root with attachToRoot false returns the inflated view unattached, ready to be
        // set as content.
        val inflate: View = layoutInflater.inflate(R.layout.activity_language, null, false)
        // Each step sets i before its lookup, so i names the first missing view; for example, if
        // card is found but errorAd is not, i is R.id.errorAd when control reaches the throw.
        var i = R.id.card
        val materialCardView = ViewBindings.findChildViewById<MaterialCardView>(inflate, R.id.card)
        if (materialCardView != null) {
            i = R.id.errorAd
            if (ViewBindings.findChildViewById<ShimmerFrameLayout>(inflate, R.id.errorAd) != null) {
                i = R.id.item
                val findChildViewById = ViewBindings.findChildViewById<View>(inflate, R.id.item)
                if (findChildViewById != null) {
                    val bind = CardItemBinding.bind(findChildViewById)
                    i = R.id.languageRecyclerView
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(inflate, R.id.languageRecyclerView)
                    if (recyclerView != null) {
                        // The root itself is cast, so a layout whose root is not a
                        // ConstraintLayout throws ClassCastException rather than the missing-view
                        // error.
                        val constraintLayout = inflate as ConstraintLayout
                        i = R.id.native_ad
                        val findChildViewById2 = ViewBindings.findChildViewById<View>(inflate, R.id.native_ad)
                        if (findChildViewById2 != null) {
                            val bind2 = NativeAdBinding.bind(findChildViewById2)
                            i = R.id.native_large_ad
                            val constraintLayout2 = ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.native_large_ad)
                            if (constraintLayout2 != null) {
                                i = R.id.nextBtn
                                // nextBtn and toolbar must exist, but the binding keeps no
                                // reference to them.
                                if (ViewBindings.findChildViewById<MaterialButton>(inflate, R.id.nextBtn) != null) {
                                    i = R.id.toolbar
                                    if (ViewBindings.findChildViewById<CardView>(inflate, R.id.toolbar) != null) {
                                        return ActivityLanguageBinding(constraintLayout, materialCardView, bind, recyclerView, bind2, constraintLayout2)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" form, which goes into the message.
        val resourceName = inflate.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * Exposed as a static field, so Java callers reach it without the Companion.
         */
        @JvmField
        val INSTANCE = LanguageBindingInflater()
    }
}
