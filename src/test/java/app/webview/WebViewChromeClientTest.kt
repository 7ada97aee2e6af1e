/*
 * Tests WebViewChromeClient's window and alert handling under Robolectric. One test opens a popup
 * through onCreateWindow, then drives the popup's own clients through shadows. It checks that page
 * starts are reported as URIs and that closing removes the popup from the container. The other
 * checks that a page alert is passed to the error callback and then confirmed.
 */
package app.webview

import android.net.Uri
import android.os.Looper
import android.os.Message
import android.webkit.JsResult
import android.webkit.WebView
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewChromeClientTest {
    @Test
    fun aPopupWindowOpensInTheContainerReportsItsPagesAndLeavesOnClose() {
        val context = RuntimeEnvironment.getApplication()
        val container = FrameLayout(context)
        val opened = mutableListOf<Uri>()
        // Popups are expected to be added to this container.
        val client = WebViewChromeClient(context, container, onNewUriLoaded = { opened += it }, onError = {})
        val page = WebView(context)
        // The message targets the main looper and carries a WebViewTransport, which onCreateWindow
        // fills with the new popup.
        val message = Message.obtain(android.os.Handler(Looper.getMainLooper()))
        message.obj = page.WebViewTransport()

        // Arguments are the opener page, not a dialog, and a user gesture.
        client.onCreateWindow(page, false, true, message)
        val popup = container.getChildAt(0) as WebView
        // The popup's installed clients are reached through its shadow, so these calls run the
        // client code that the chrome client set up.
        shadowOf(popup).webViewClient.onPageStarted(popup, "https://example.org/signup/step2", null)
        shadowOf(popup).webChromeClient.onCloseWindow(popup)

        assertEquals(listOf(Uri.parse("https://example.org/signup/step2")), opened)
        // Closing the popup takes it out of the container again.
        assertEquals(0, container.childCount)
    }

    @Test
    fun aPageAlertGoesToTheErrorCallbackAndIsConfirmed() {
        val errors = mutableListOf<String>()
        var confirmed: Boolean? = null
        // This client is built without a container, because an alert does not need one.
        val client = WebViewChromeClient(RuntimeEnvironment.getApplication(), onError = { errors += it })

        // The JsResult's callback captures the result when the client confirms or cancels.
        client.onJsAlert(WebView(RuntimeEnvironment.getApplication()), "https://example.org", "Session expired",
            JsResult { confirmed = it.result })

        assertEquals(listOf("Session expired"), errors)
        // A confirmed alert yields a result of true.
        assertEquals(true, confirmed)
    }
}
