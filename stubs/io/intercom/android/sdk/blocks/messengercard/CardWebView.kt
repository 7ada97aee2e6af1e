// Stand-in for the Intercom SDK's messenger card web view (io.intercom.android.sdk), which no registry serves at a
// version that fits. The real view passes messenger events on to the card's page; this stand-in shows no card, so its
// event handler (a, the name the app's callback calls) only keeps the last event.
package io.intercom.android.sdk.blocks.messengercard

import android.content.Context
import android.webkit.WebView
import io.intercom.android.sdk.m5.data.IntercomEvent

class CardWebView(context: Context) : WebView(context) {
    var lastEvent: IntercomEvent? = null
        private set

    companion object {
        @JvmStatic
        fun a(view: CardWebView, event: IntercomEvent) {
            view.lastEvent = event
        }
    }
}
