package com.google.android.gms.internal.measurement

import android.webkit.WebView

/**
 * One of the app's own Dagger modules (the shrinker filed it under this package, as it did
 * [Y1_2]), with a static helper merged into it: [g] loads an address into a web view. The module
 * holds no state; the factories take it as their module argument and do not read it.
 */
class g0_2(@JvmField val kind: Int = 0) {
    companion object {
        @JvmStatic
        fun g(webView: WebView, url: String?) {
            webView.loadUrl(url.orEmpty())
        }
    }
}
