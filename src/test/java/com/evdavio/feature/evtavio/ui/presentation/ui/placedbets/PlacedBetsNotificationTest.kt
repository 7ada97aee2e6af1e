/*
 * Calls the error handler of the placed-bets fragment, first while the fragment is detached and
 * then once it is attached, with a notification double that records only error snackbars.
 * Detached, nothing must be shown, because there is no view to anchor a snackbar to. Attached,
 * exactly one error snackbar must be shown on the fragment's root view with the message read from
 * resources.
 */
package com.evdavio.feature.evtavio.ui.presentation.ui.placedbets

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.banner.compose.MultiActionFunction
import app.ui.messages.CustomNotification
import appserver.AppServer
import com.evdavio.bettingapp.BvApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My bets' fragment as the app hosts it: over the app's DI, its pages from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BvApplication::class)
class PlacedBetsNotificationTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun theErrorIsShownOnTheListOnlyOnceItsViewIsThere() {
        // Records each error snackbar's parent view and message; every other notification is
        // ignored.
        val shown = mutableListOf<Pair<View, String?>>()
        val fragment = PlacedBetsFragment()
        fragment.customNotification = object : CustomNotification {
            override fun showShortRes(resId: Int) = Unit
            override fun showLongRes(resId: Int) = Unit
            override fun showShortToast(message: String) = Unit
            override fun showLongToast(message: String) = Unit
            override fun showMessageSnackbar(parentView: View, message: String) = Unit
            override fun showWarningSnackbar(parentView: View, message: String) = Unit
            override fun showErrorSnackbar(parentView: View, message: String?) { shown += parentView to message }
        }
        // Called before the fragment is added, so it has no view yet.
        MultiActionFunction(fragment, 6)(Unit)
        assertEquals(emptyList<Any>(), shown)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow creates the view synchronously, so the next call has a view to show on.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        MultiActionFunction(fragment, 6)(Unit)
        // The snackbar must be parented on the fragment's own root view; the message is read
        // through the activity from the resource id.
        assertEquals(listOf(fragment.requireView() to activity.getString(2132085098)), shown)
    }
}
