/*
 * Loads the URL only when it differs from the view's current one, and reapplies the scroll setting
 * on every update.
 */
package app.howitworks

class WebViewUpdater(
    private val url: String,
    private val interceptScroll: Boolean
) : (InterceptingWebView) -> Unit {

    override fun invoke(webView: InterceptingWebView) {
        webView.let {
            if (url != it.url) {
                it.loadUrl(url)
            }

            it.setInterceptScroll(interceptScroll)
        }
    }
}
