package app.auth.validation

import android.webkit.WebView
import app.howitworks.WebViewState

class WebViewStateHandler(
    private val onStarted: () -> Unit,
    private val onLoaded: () -> Unit,
    private val onError: () -> Unit,
) : (WebView?, WebViewState) -> Unit {
    override fun invoke(
        view: WebView?,
        webViewState: WebViewState,
    ) {
        when (webViewState) {
            WebViewState.STARTED -> onStarted.invoke()

            WebViewState.LOADED -> {
                // Пересылаем сообщения, приходящие в родительское окно, в JS-интерфейс android
                view?.loadUrl(
                    "javascript:(function() {" +
                        "window.parent.addEventListener " +
                        "('message', function(event) { android.onWebViewMessage(JSON.stringify(event.data));});" +
                        "})()",
                )

                onLoaded.invoke()
            }

            WebViewState.ERROR -> onError.invoke()
        }
    }
}
