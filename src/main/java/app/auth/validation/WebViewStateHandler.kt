/*
 * Maps web page lifecycle events onto three plain callbacks, so the screen can drive view model
 * state from page start, finish and error without knowing about PageState.
 */
package app.auth.validation

import android.webkit.WebView
import app.howitworks.PageState

class WebViewStateHandler(
    private val onStarted: () -> Unit,
    private val onLoaded: () -> Unit,
    private val onError: () -> Unit,
) : (WebView?, PageState) -> Unit {
    override fun invoke(
        view: WebView?,
        webViewState: PageState,
    ) {
        when (webViewState) {
            PageState.PAGE_STARTED -> onStarted.invoke()

            PageState.PAGE_FINISHED -> {
                // Пересылаем сообщения, приходящие в родительское окно, в JS-интерфейс android
                view?.loadUrl(
                    "javascript:(function() {" +
                        "window.parent.addEventListener " +
                        "('message', function(event) { android.onWebViewMessage(JSON.stringify(event.data));});" +
                        "})()",
                )

                onLoaded.invoke()
            }

            PageState.RECEIVED_ERROR -> onError.invoke()
        }
    }
}
