package com.example.screenmirroring.tvcasting.browser

import android.app.Activity
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/**
 * Shows a web page's JavaScript alert, confirm and prompt as the app's dialogs and answers the page
 * with the user's choice; a dialog dismissed without a choice cancels. Each returns true: the
 * dialog is shown here.
 */
object HtmlDialogHelper {
    fun handleJsAlert(activity: Activity, message: String?, result: JsResult): Boolean {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
            .setOnCancelListener { result.cancel() }
            .show()
        return true
    }

    fun handleJsConfirm(activity: Activity, message: String?, result: JsResult): Boolean {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> result.cancel() }
            .setOnCancelListener { result.cancel() }
            .show()
        return true
    }

    fun handleJsPrompt(activity: Activity, message: String?, defaultValue: String?, result: JsPromptResult): Boolean {
        val input = EditText(activity).apply { setText(defaultValue) }
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> result.confirm(input.text.toString()) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> result.cancel() }
            .setOnCancelListener { result.cancel() }
            .show()
        return true
    }
}
