package app.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout

/**
 * A drop-down list ([spinner]) with a search field that shows while the list is open, fading in
 * through [animator]. Tapping the list opens or closes it ([handleClick]); the search field
 * follows the list's popup state ([setSearchVisible], [lastPopupShowing]).
 */
class SpinnerSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val spinner = AutoCompleteTextView(context)
    val searchField = EditText(context)

    /** The popup state last applied to the search field. */
    var lastPopupShowing = false

    /** Fades the search field in. */
    val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 150
        addUpdateListener { searchField.alpha = it.animatedValue as Float }
    }

    init {
        orientation = VERTICAL
        addView(spinner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(searchField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        searchField.visibility = View.GONE
        spinner.setOnClickListener { handleClick() }
        spinner.setOnDismissListener {
            setSearchVisible(false)
            lastPopupShowing = false
        }
    }

    /** Opens the list when closed, closes it when open; the search field follows. */
    fun handleClick() {
        if (spinner.isPopupShowing) spinner.dismissDropDown() else spinner.showDropDown()
        val showing = spinner.isPopupShowing
        setSearchVisible(showing)
        lastPopupShowing = showing
    }

    fun setSearchVisible(visible: Boolean) {
        if (visible == (searchField.visibility == View.VISIBLE)) return
        if (visible) {
            searchField.visibility = View.VISIBLE
            resetAnimation()
            animator.start()
        } else {
            animator.cancel()
            searchField.visibility = View.GONE
        }
    }

    /** Puts the fade back to its start. */
    fun resetAnimation() {
        animator.cancel()
        searchField.alpha = 0f
    }
}
