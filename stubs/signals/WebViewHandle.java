// Stand-in for the Google Mobile Ads SDK's signal web view (renamed signals.WebViewHandle): the web view the SDK
// collects signals in; none is made here.
package signals;

public class WebViewHandle {
}
