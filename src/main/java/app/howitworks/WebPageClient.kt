/*
 * Watches WebView page loads, reports each one as a PageState through the constructor callback,
 * and times main-frame loads with a Firebase Performance trace. The running trace is kept in the
 * shared PageTrace.trace. onPageStarted sets it, onPageFinished stops it, and a main-frame load
 * error discards it. Errors in subframes are only logged. Favicon requests are answered locally
 * with an empty response.
 */
package app.howitworks

import android.graphics.Bitmap
import logging.AppLogger
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.firebase.perf.FirebasePerformance
import java.io.ByteArrayInputStream
import java.nio.charset.Charset

class WebPageClient(

    private val onStateChange: (WebView?, PageState) -> Unit

) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        AppLogger.info("Page finished $url")
        // Safe call because an error may already have cleared the trace, or no start was seen; in
        // either case nothing is stopped.
        PageTrace.trace?.stop()
        onStateChange(view, PageState.PAGE_FINISHED)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        AppLogger.info("Page started $url")

        // Start a performance trace for the page load
        with (FirebasePerformance.getInstance()) {
            // Replaces any earlier trace, so only the most recently started page is timed.
            PageTrace.trace = newTrace("webview_page_load").apply {
                start()

                // The URL attribute is added only when present, since a null or empty URL gives
                // nothing to tag.
                if (!url.isNullOrEmpty()) {
                    putAttribute("webview_url", url)
                }
            }
        }
        onStateChange(view, PageState.PAGE_STARTED)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        val errorCode = error?.errorCode
        val description = error?.description

        AppLogger.error("Received error $errorCode, $description")
        // A null request is treated as the main frame and falls through to the error state.
        if (request?.isForMainFrame == false) return
        // Drop the page load trace without stopping it
        PageTrace.trace = null
        onStateChange(view, PageState.RECEIVED_ERROR)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        AppLogger.error("HTTP ${errorResponse?.statusCode}: ${request?.url}")
        // Main-frame HTTP errors report the error state but keep the trace, so onPageFinished
        // still stops and records it.
        if (request?.isForMainFrame == false) return

        onStateChange(view, PageState.RECEIVED_ERROR)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        AppLogger.error("Received SSL error $error")
        // Cancelling aborts the load instead of proceeding past the certificate problem. The error
        // state is reported whatever frame the request came from.
        handler?.cancel()
        onStateChange(view, PageState.RECEIVED_ERROR)
    }

    /**
     * Answers favicon requests with an empty response.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
        return if (request.url.lastPathSegment == "favicon.ico") {
            // Returns an empty body labelled image/png with no encoding, so the favicon is never
            // fetched from the network.
            WebResourceResponse("image/png", null, ByteArrayInputStream("".toByteArray(Charset.defaultCharset())))
        } else {
            super.shouldInterceptRequest(view, request)
        }
    }
}
