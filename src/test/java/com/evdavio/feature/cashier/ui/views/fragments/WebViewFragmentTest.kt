/*
 * Checks how WebViewFragment reacts to cashier events, reading each loaded URL from the
 * Robolectric shadow of the fragment's web view. An AppendToUrl action loads on the fragment's
 * start URL, and an OpenUrl action loads its URL as given. A Reset event reloads the start URL
 * even after the presenter has opened another one, and it resets the presenter's config base URL
 * as well.
 */
package com.evdavio.feature.cashier.ui.views.fragments

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.async2.MultiCaseLambda
import app.callbacks2.CashierEvent
import cashier.CashierAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {

    @Test
    fun theCashierPagesActionsLoadOnTheBaseUrlAndAResetReopensTheStartPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WebViewFragment().apply { arguments = bundleOf(WebViewFragment.ARG_URL to "http://h/start/") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val webView = shadowOf(fragment.binding.webView)
        // onEvent is the callable through which every event below reaches the fragment.
        val onEvent = MultiCaseLambda(fragment, 6)

        onEvent(CashierEvent.ActionReceived(CashierAction.AppendToUrl("x")))
        assertEquals("http://h/start/x", webView.lastLoadedUrl)
        onEvent(CashierEvent.ActionReceived(CashierAction.OpenUrl("http://h/other")))
        assertEquals("http://h/other", webView.lastLoadedUrl)

        // Moves the presenter off the start URL directly, so the Reset below has something to
        // undo.
        fragment.presenter().openUrl("http://h/elsewhere")
        onEvent(CashierEvent.Reset)
        assertEquals("http://h/start/", webView.lastLoadedUrl)
        assertEquals("http://h/start/", fragment.presenter().contentState.value.config!!.baseUrl)
    }
}
