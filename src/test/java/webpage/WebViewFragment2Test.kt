/*
 * Registers a presenter component with ServiceLocator so that WebViewFragment2 can obtain a
 * BetfinderInfoPresenter, then shows the dialog. The test checks that loadHtml puts the given HTML
 * into the WebView as text/html. It also checks that showing the error view hides the scroll view,
 * and that hiding the error view shows it again.
 */
package webpage

import android.view.View
import androidx.fragment.app.FragmentActivity
import calrinex.di.CalriNexPresenterComponent
import finder.BetfinderInfoPresenter
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewFragment2Test {

    @Test
    fun theInfoDialogLoadsItsHtmlAndHidesItWhileAnErrorShows() {
        ServiceLocator.register(listOf(CalriNexPresenterComponent().apply { presenterProvider = javax.inject.Provider { BetfinderInfoPresenter() } }))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = WebViewFragment2()
        // showNow commits at once, so webView and scrollView exist before the calls below.
        dialog.showNow(activity.supportFragmentManager, "info")

        dialog.loadHtml("<p>Each way terms</p>")
        val loaded = shadowOf(dialog.webView!!).lastLoadDataWithBaseURL
        assertEquals("<p>Each way terms</p>", loaded.data)
        assertEquals("text/html", loaded.mimeType)
        dialog.showErrorView("Not available")
        assertEquals(View.GONE, dialog.scrollView!!.visibility)
        dialog.hideErrorView()
        assertEquals(View.VISIBLE, dialog.scrollView!!.visibility)
    }
}
