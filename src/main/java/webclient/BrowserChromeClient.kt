package webclient

import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * The in-app browser's chrome client: page load progress, and the page's JavaScript alert, confirm
 * and prompt dialogs, each handed to the screen. A handler returning true shows its own dialog.
 */
class BrowserChromeClient(
    private val onProgressChanged: (Int) -> Unit,
    private val onShowAlert: (String?, JsResult) -> Boolean,
    private val onShowConfirm: (String?, JsResult) -> Boolean,
    private val onShowPrompt: (String?, String?, JsPromptResult) -> Boolean,
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        onProgressChanged(newProgress)
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult): Boolean =
        onShowAlert(message, result)

    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult): Boolean =
        onShowConfirm(message, result)

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult,
    ): Boolean = onShowPrompt(message, defaultValue, result)
}
