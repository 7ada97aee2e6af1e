/*
 * Drives the casino game WebView. Links and key events are left to the WebView, SSL failures stop
 * the load, and each loaded resource URL is matched against CasinoUrlHelper's callbacks to build
 * and run a navigation action. When a page finishes, it logs a game_launch analytics event and an
 * attribution call, marked Real or Fun by login state, then hides the progress bar. With a null
 * activity, the client keeps the WebView defaults plus logging.
 */
package com.evdavio.feature.casino.ui.helpers

import analytics.AnalyticsHolder
import tracking.DebugLogger
import logging.AppLogger
import navigation.DefaultGameLaunchAction
import databinding.GameLaunchBinding
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evdavio.feature.casino.ui.views.activities.CasinoGameLaunchActivity

class CasinoGameLaunchWebViewClient(
    val activity: CasinoGameLaunchActivity?,
    val urlHelper: CasinoUrlHelper
) : WebViewClient() {

    /**
     * Returning false lets the WebView load every link itself; app navigation is caught instead in
     * onLoadResource.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return false
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return false
    }

    override fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent): Boolean {
        return false
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        DebugLogger.logError(
            "CasinoWebViewClient" + "SSL error received: ${error.url}",
            Exception("SSL Error")
        )
        // Cancelling stops loading a page whose certificate check failed, rather than proceeding.
        handler.cancel()
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        AppLogger.error("Received error: (%d) %s", error.errorCode, error.description)
        super.onReceivedError(view, request, error)
    }

    override fun onLoadResource(view: WebView, url: String) {
        if (activity != null) {
            AppLogger.debug("Url to filter: %s", url)
            (urlHelper.callbacks.entries
                .firstOrNull { entry ->
                    CasinoUrlHelper.checkCallbackFromList(entry.key, url)
                }
                ?.value?.invoke(url)
                ?: DefaultGameLaunchAction()
                    ).execute()
        } else {
            super.onLoadResource(view, url)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (activity != null) {
            // A logged-in session reports type Real with the user's id; otherwise it reports Fun
            // with an empty user id.
            if (activity.accountManager.currentSession().status.isLoggedIn()) {
                val bundle = Bundle()
                bundle.putString("id", activity.gameId.toString())
                bundle.putString("type", "Real")
                bundle.putString("location", activity.location)
                AnalyticsHolder.firebaseAnalytics.logEvent("game_launch", bundle)
                activity.attributionTrack.trackGameLaunch(
                    activity.gameId,
                    activity.accountManager.currentSession().user.id
                )
            } else {
                val bundle = Bundle()
                bundle.putString("id", activity.gameId.toString())
                bundle.putString("type", "Fun")
                bundle.putString("location", activity.location)
                AnalyticsHolder.firebaseAnalytics.logEvent("game_launch", bundle)
                activity.attributionTrack.trackGameLaunch(
                    activity.gameId,
                    ""
                )
            }
            (activity.binding as GameLaunchBinding).gameProgressBar.visibility = View.GONE
            AppLogger.info(activity.casinoWebView.settings.userAgentString)
        }
    }
}
