package com.example.screenmirroring.chromecast.ui.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The header of an expandable section; its expand indicator turns with [indicatorAnimator]. */
class ExpansionHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The indicator animation while it runs; cleared when it ends. */
    var indicatorAnimator: Animator? = null
}
