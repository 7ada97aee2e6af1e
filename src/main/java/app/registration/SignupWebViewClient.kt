/*
 * Hands every link the signup web page tries to open to the fragment's authViewModel.openUrl and
 * returns true, so the WebView itself never loads it; each URL is logged at debug level first.
 */
package app.registration

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import logging.AppLogger

/**
 * Signup Webview client
 *
 */
class SignupWebViewClient(val fragment: RegistrationFragment) : WebViewClient() {
    override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
    ): Boolean {
        AppLogger.logger.debug("signup url -> " + request.url)
        fragment.authViewModel.openUrl(
                request.url,
                null
        )
        return true
    }
}
