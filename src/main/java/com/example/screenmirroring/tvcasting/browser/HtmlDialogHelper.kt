package com.example.screenmirroring.tvcasting.browser

import android.webkit.JsPromptResult
import android.webkit.JsResult
import app.ui2.DialogBlockedToast

/**
 * A web page's JavaScript alert, confirm and prompt are blocked: the browser says so in a toast
 * (DialogBlockedToast) and answers the page with a cancel. Each returns true: the page shows no
 * dialog of its own.
 */
object HtmlDialogHelper {
    fun handleJsAlert(activity: MediaCastingBrowserActivity, message: String?, result: JsResult): Boolean {
        DialogBlockedToast(activity, 0).invoke(message)
        result.cancel()
        return true
    }

    fun handleJsConfirm(activity: MediaCastingBrowserActivity, message: String?, result: JsResult): Boolean {
        DialogBlockedToast(activity, 1).invoke(message)
        result.cancel()
        return true
    }

    fun handleJsPrompt(activity: MediaCastingBrowserActivity, message: String?, defaultValue: String?, result: JsPromptResult): Boolean {
        DialogBlockedToast(activity, 2).invoke(message)
        result.cancel()
        return true
    }
}
