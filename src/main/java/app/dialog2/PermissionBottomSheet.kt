package app.dialog2

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseController
import com.example.screenmirroring.R
import com.google.android.material.button.MaterialButton

/**
 * The sheet a screen shows once a permission it needs has been refused: it explains why and its
 * button runs the screen's [action] (ask again, or open the app's settings page), then closes.
 */
class PermissionBottomSheet() : BaseController() {

    private var action: (() -> Any?)? = null

    constructor(action: () -> Any?, activity: Activity) : this() {
        this.action = action
    }

    constructor(action: Runnable, activity: Activity) : this() {
        this.action = { action.run() }
    }

    override fun z(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val pad = (24 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply { setText(R.string.permission_sheet_message) })
            addView(MaterialButton(context).apply {
                setText(R.string.permission_sheet_allow)
                setOnClickListener {
                    action?.invoke()
                    close()
                }
            })
        }
    }

    /** Closes the sheet if it is showing. */
    fun close() {
        if (isAdded) dismissAllowingStateLoss()
    }

    fun Z() = close()
}
