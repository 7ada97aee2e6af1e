/*
 * Forwards six WebViewClient callbacks unchanged to the wrapped client and returns what it
 * returns. Any callback not overridden here keeps the platform default instead of reaching
 * delegate.
 */
package app.howitworks

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/** The web view's client: hands each page callback that [WebPage] follows on to [delegate]. */
class DelegatingWebViewClient(private val delegate: WebViewClient) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = delegate.onPageStarted(view, url, favicon)

    override fun onPageFinished(view: WebView?, url: String?) = delegate.onPageFinished(view, url)

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) =
        delegate.onReceivedError(view, request, error)

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) =
        delegate.onReceivedHttpError(view, request, errorResponse)

    /**
     * The SSL decision is left wholly to delegate; this class neither proceeds nor cancels through
     * handler itself.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) =
        delegate.onReceivedSslError(view, handler, error)

    /**
     * A null from delegate lets the web view load the request itself; a response replaces the
     * load.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? =
        delegate.shouldInterceptRequest(view, request)
}
