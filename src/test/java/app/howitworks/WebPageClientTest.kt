/*
 * Drives WebPageClient's callbacks with null views and hand-made requests. It checks that page
 * start, error and finish states reach the listener in that order, and that a page trace exists
 * after start and is cleared by the error. It also checks that a favicon.ico request gets an empty
 * PNG response while another favicon file does not.
 */
package app.howitworks

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebPageClientTest {
    /**
     * A minimal request where only the URL and the main-frame flag vary; every other member
     * returns a fixed plain value.
     */
    private fun request(url: String, mainFrame: Boolean = false) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun pageLoadStatesReachTheCallerAndAnErrorDropsTheTrace() {
        val states = mutableListOf<PageState>()
        val client = WebPageClient { _, state -> states += state }

        client.onPageStarted(null, "https://site.test/page", null)
        // PageTrace.trace is shared static state, set by onPageStarted and checked again after the
        // error.
        assertNotNull(PageTrace.trace)
        // The error is a host lookup failure on the main frame.
        client.onReceivedError(null, request("https://site.test/page", mainFrame = true), object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "no host"
        })
        assertNull(PageTrace.trace)
        client.onPageFinished(null, "https://site.test/page")

        // Finish is still reported after the error, so an error does not stop later states from
        // reaching the listener.
        assertEquals(listOf(PageState.PAGE_STARTED, PageState.RECEIVED_ERROR, PageState.PAGE_FINISHED), states)
    }

    @Test
    fun onlyTheFaviconIsAnsweredWithAnEmptyImage() {
        val client = WebPageClient { _, _ -> }

        val favicon = client.shouldInterceptRequest(null, request("https://site.test/a/favicon.ico"))
        assertEquals("image/png", favicon?.mimeType)
        // read returning -1 shows that the response body is empty.
        assertEquals(-1, favicon?.data?.read())
        // A favicon with a .png extension gets null, which lets the WebView load it normally.
        assertNull(client.shouldInterceptRequest(null, request("https://site.test/favicon.png")))
    }
}
