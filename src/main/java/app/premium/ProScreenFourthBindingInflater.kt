package app.premium

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.databinding.ProScreenFourthBinding
import com.bumptech.glide.d_2
import com.google.android.material.card.MaterialCardView

/**
 * Builds ProScreenFourthBinding from a layout resource. It throws instead of returning a partial
 * binding when any expected child is absent.
 */
object ProScreenFourthBindingInflater : Function1<LayoutInflater, ProScreenFourthBinding> {
    override fun invoke(inflater: LayoutInflater): ProScreenFourthBinding {
        // The layout is inflated with no parent and attachToRoot false. The caller must attach the
        // returned root itself, and no parent layout params are applied here.
        val inflate = inflater.inflate(2131558711, null, false)
        // Every required child view is looked up in order; the first missing one aborts with its resource name.
        val titleText = d_2.p(inflate, 2131361911) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131361911)}")
        // Views whose result is not stored are still checked. Each check makes its id a required
        // part of the layout even though the binding never exposes it.
        d_2.p(inflate, 2131361913) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131361913)}")
        // Each "as T?" cast runs before the null check. A view that exists under the right id but
        // has a different class therefore throws ClassCastException, not the NullPointerException
        // below.
        val annualTrailView = d_2.p(inflate, 2131361914) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131361914)}")
        val btnContinue = d_2.p(inflate, 2131361915) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131361915)}")
        d_2.p(inflate, 2131361932) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131361932)}")
        // floatingSlider must be an AppCompatImageView. A plain ImageView under this id would fail
        // the cast.
        val floatingSlider = d_2.p(inflate, 2131361983) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131361983)}")
        d_2.p(inflate, 2131361994) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131361994)}")
        d_2.p(inflate, 2131362030) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362030)}")
        // materialToolbar3 is checked as a ConstraintLayout, so the name does not decide the type.
        // Changing the layout element's class requires changing this cast and the binding field
        // together.
        val materialToolbar3 = d_2.p(inflate, 2131362117) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362117)}")
        val planPriceText = d_2.p(inflate, 2131362118) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362118)}")
        d_2.p(inflate, 2131362144) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362144)}")
        // The guidelines are only checked for presence. Removing one from the layout breaks
        // inflation at this line even though nothing reads it afterwards.
        d_2.p(inflate, 2131362447) as Guideline? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362447)}")
        d_2.p(inflate, 2131362448) as Guideline? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362448)}")
        d_2.p(inflate, 2131362449) as Guideline? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362449)}")
        d_2.p(inflate, 2131362450) as Guideline? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362450)}")
        d_2.p(inflate, 2131362452) as Guideline? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362452)}")
        d_2.p(inflate, 2131362473) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362473)}")
        d_2.p(inflate, 2131362474) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362474)}")
        d_2.p(inflate, 2131362476) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362476)}")
        d_2.p(inflate, 2131362477) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362477)}")
        d_2.p(inflate, 2131362478) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362478)}")
        d_2.p(inflate, 2131362479) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362479)}")
        d_2.p(inflate, 2131362480) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362480)}")
        d_2.p(inflate, 2131362495) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362495)}")
        d_2.p(inflate, 2131362503) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362503)}")
        d_2.p(inflate, 2131362504) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362504)}")
        d_2.p(inflate, 2131362514) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362514)}")
        d_2.p(inflate, 2131362520) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362520)}")
        d_2.p(inflate, 2131362523) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362523)}")
        d_2.p(inflate, 2131362527) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362527)}")
        d_2.p(inflate, 2131362529) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362529)}")
        d_2.p(inflate, 2131362530) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362530)}")
        d_2.p(inflate, 2131362531) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362531)}")
        // Plan texts and cards are looked up in pairs. The listener recolours firstPlanCard and
        // secondPlanCard, so both must keep the MaterialCardView type for strokeColor to apply.
        val firstPlanText = d_2.p(inflate, 2131362546) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362546)}")
        val firstPlanCard = d_2.p(inflate, 2131362547) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362547)}")
        d_2.p(inflate, 2131362554) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362554)}")
        d_2.p(inflate, 2131362635) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362635)}")
        val secondPlanText = d_2.p(inflate, 2131362646) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362646)}")
        val secondPlanCard = d_2.p(inflate, 2131362647) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362647)}")
        val infoText = d_2.p(inflate, 2131362652) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362652)}")
        val infoSubText = d_2.p(inflate, 2131362653) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362653)}")
        d_2.p(inflate, 2131362849) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362849)}")
        val detailText = d_2.p(inflate, 2131362872) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362872)}")
        d_2.p(inflate, 2131362877) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362877)}")
        d_2.p(inflate, 2131362904) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362904)}")
        val noteText = d_2.p(inflate, 2131363049) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131363049)}")
        val captionText = d_2.p(inflate, 2131363074) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131363074)}")
        // sResume must be a SwitchCompat. That type is what allows a
        // CompoundButton.OnCheckedChangeListener to be attached to it.
        val sResume = d_2.p(inflate, 2131363152) as SwitchCompat? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131363152)}")
        d_2.p(inflate, 2131363165) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131363165)}")
        d_2.p(inflate, 2131363167) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131363167)}")
        val yearlyText = d_2.p(inflate, 2131363274) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131363274)}")
        // yearlyView and annualTrailView are both MaterialCardView. The listener toggles their
        // visibility and stroke colour as a pair.
        val yearlyView = d_2.p(inflate, 2131363275) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131363275)}")
        // The argument order must match the ProScreenFourthBinding constructor exactly. The root
        // is cast to ConstraintLayout, which throws ClassCastException if the layout's top element
        // is of another class.
        return ProScreenFourthBinding(inflate as ConstraintLayout, titleText, annualTrailView, btnContinue, floatingSlider, materialToolbar3, planPriceText, firstPlanText, firstPlanCard, secondPlanText, secondPlanCard, infoText, infoSubText, detailText, noteText, captionText, sResume, yearlyText, yearlyView)
    }
}
