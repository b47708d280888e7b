package webclient

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/** The in-app browser's page client: tells the screen when a page starts and finishes loading. */
class BrowserWebViewClient(
    private val onPageStarted: (String?) -> Unit,
    private val onPageFinished: (String?) -> Unit,
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStarted(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinished(url)
    }
}
