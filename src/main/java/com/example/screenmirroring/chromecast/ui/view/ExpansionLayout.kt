package com.example.screenmirroring.chromecast.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A vertical section whose first child is its always-visible header; [toggle] shows or hides the
 * other children. It starts collapsed.
 */
class ExpansionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var isExpanded: Boolean = false
        private set

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        applyState()
    }

    /** Expands a collapsed section and collapses an expanded one. */
    fun toggle() {
        isExpanded = !isExpanded
        applyState()
    }

    private fun applyState() {
        for (i in 1 until childCount) {
            getChildAt(i).visibility = if (isExpanded) View.VISIBLE else View.GONE
        }
    }
}
