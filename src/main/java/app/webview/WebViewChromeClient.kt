/*
 * Handles pop-up windows and JavaScript alerts for a WebView. onCreateWindow attaches a child
 * WebView to the given container, or to the current view when there is none, and returns it
 * through the window transport. The child gets its own WebViewChromeClient, whose close callback
 * removes and destroys it.
 */
package app.webview

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.annotation.SuppressLint
import logging.AppLogger
import app.webclient.WebViewClientWrapper

class WebViewChromeClient(
  private val context: Context?,
  private val container: ViewGroup? = null,
  private val onNewWindowViewClosing: () -> Unit = {},
  private val onNewUriLoaded: (uri: Uri) -> Unit = {},
  private val onError: (message: String) -> Unit
) : WebChromeClient() {

  override fun onCloseWindow(view: WebView?) {
    AppLogger.log("---> Closing window")
    onNewWindowViewClosing.invoke()
  }

  @SuppressLint("SetJavaScriptEnabled")
  override fun onCreateWindow(
    currenWebView: WebView,
    isDialog: Boolean,
    isUserGesture: Boolean,
    resultMsg: Message
  ): Boolean {

    AppLogger.log("---> Opening new window")
    // With a null context no window is created, yet true is still returned below.
    context?.let { context ->
      val container = container ?: currenWebView

      val newWebView = WebView(context).apply {
        settings.javaScriptEnabled = true
        settings.setSupportMultipleWindows(true)
      }

      // -1 is MATCH_PARENT, so the child fills the container in both directions.
      container.addView(newWebView, ViewGroup.LayoutParams(-1, -1))

      (resultMsg.obj as WebView.WebViewTransport).setWebView(newWebView)
      // The child must be set on the transport before the message is sent, because sending it is
      // what delivers the new view to the requesting page.
      resultMsg.sendToTarget()
      newWebView.webViewClient = WebViewClientWrapper(object : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
          onNewUriLoaded(Uri.parse(url))
        }
      })
      // The child's client keeps the default empty onNewUriLoaded and a null container, so windows
      // opened from the child attach to the child itself. onError is shared with the parent.
      newWebView.webChromeClient = WebViewChromeClient(context, onNewWindowViewClosing = {
        container.removeView(newWebView)
        newWebView.destroy()
      }, onError = onError)
    }
    return true
  }

  override fun onJsAlert(
    view: WebView, url: String, message: String, result: JsResult
  ): Boolean {
    // Page alerts are routed to the error callback. Returning true means no default dialog is
    // shown, so the alert is confirmed here and the page's script goes on.
    onError.invoke(message)
    result.confirm()
    return true
  }
}
