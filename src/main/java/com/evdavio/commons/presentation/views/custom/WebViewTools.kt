package com.evdavio.commons.presentation.views.custom

import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.ColorInt

/** Puts a new WebView into a container. */
object WebViewTools {
    /** A WebView of [backgroundColor], added to [parent] (which must exist) with [params]. */
    @JvmStatic
    fun setupWebView(parent: ViewGroup?, params: ViewGroup.LayoutParams, @ColorInt backgroundColor: Int): WebView {
        val container = checkNotNull(parent) { "No container for the web view" }
        return WebView(container.context).apply {
            setBackgroundColor(backgroundColor)
            container.addView(this, params)
        }
    }
}
