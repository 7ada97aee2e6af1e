package app.howitworks

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import android.webkit.WebView

/**
 * Shows a web page in a web view
 *
 * @param modifier Modifier to be applied to the WebPage
 * @param url Url of the web page to open
 * @param onStateChange Called when the state of the page changes.
 * @param jsBridge JS bridge to be added to the web view.
 * @param interceptScroll Passed on to the web view's scroll interception setting.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
fun WebPage(
    modifier: Modifier,
    url: String,
    onStateChange: (WebView?, PageState) -> Unit,
    // JS Bridge object
    jsBridge: NamedItem?,
    interceptScroll: Boolean = true
) {
    // AndroidView runs factory only when the view is created; update runs after that and on
    // recomposition, so url and interceptScroll changes reach an existing view through
    // WebViewUpdater.
    AndroidView(
        factory = remember(jsBridge, interceptScroll, onStateChange) {
            // remember keys mean a new factory instance only when jsBridge, interceptScroll or
            // onStateChange change.
            WebViewFactory(
                jsBridge = jsBridge,
                interceptScroll = interceptScroll,
                onStateChange = onStateChange
            )
        },
        modifier = modifier,
        update = remember(url, interceptScroll) { WebViewUpdater(url, interceptScroll) }
    )
}
