/*
 * Builds the InterceptingWebView for AndroidView: hardware layer, optional JavaScript bridge,
 * JavaScript enabled, scroll setting, and a WebPageClient wrapped in DelegatingWebViewClient. It
 * runs only when a view is created.
 */
package app.howitworks

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
class WebViewFactory(
    private val jsBridge: NamedItem?,
    private val interceptScroll: Boolean,
    private val onStateChange: (WebView?, PageState) -> Unit
) : (Context) -> InterceptingWebView {

    override fun invoke(context: Context): InterceptingWebView {
        return InterceptingWebView(context).apply {
            isInterceptScroll = true

            setLayerType(WebView.LAYER_TYPE_HARDWARE, null)

            jsBridge?.let {
                // The bridge is exposed to page scripts under its own name. It is added before any
                // URL is loaded.
                addJavascriptInterface(it, it.name)
            }

            settings.javaScriptEnabled = true

            setInterceptScroll(interceptScroll)

            webViewClient = DelegatingWebViewClient(WebPageClient(onStateChange))
        }
    }
}
