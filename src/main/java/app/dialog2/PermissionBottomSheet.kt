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
import dialogs.PermissionType
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KFunction0

/**
 * The sheet a screen shows once a permission it needs has been refused: it explains why; its
 * allow button runs the screen's [action] (ask again, or open the app's settings page) and closes,
 * its cancel button only closes.
 */
class PermissionBottomSheet() : BaseController() {

    private var action: (PermissionType) -> Unit = {}

    constructor(action: (PermissionType) -> Unit, activity: Activity) : this() {
        this.action = action
    }

    /** A screen's dispatch function (no argument). */
    constructor(action: Lambda<*>, activity: Activity) : this() {
        @Suppress("UNCHECKED_CAST")
        val function = action as () -> Any?
        this.action = { function() }
    }

    constructor(action: KFunction0<*>, activity: Activity) : this() {
        this.action = { action() }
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
                setOnClickListener(SettingsConfirmClickListener(this@PermissionBottomSheet, 1))
            })
            addView(MaterialButton(context).apply {
                setText(R.string.permission_sheet_cancel)
                setOnClickListener(SettingsConfirmClickListener(this@PermissionBottomSheet, 0))
            })
        }
    }

    /** The allow button: runs the screen's action, then closes. */
    fun onPermissionClicked() {
        action(PermissionType.PERMISSION_TYPE_GENERAL)
        close()
    }

    /** Closes the sheet if it is showing. */
    fun close() {
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun Z() = close()

    companion object {
        /** Set once the user has pressed allow on a permission sheet. */
        @JvmStatic
        var requested = false
    }
}
