/*
 * Robolectric tests call invoke on ActionHandler2, built around an activity, a view binding or a
 * fragment, and check what the UI does in each case. A deep-link intent fills the cashier status
 * from a transaction held by the in-process AppServer. An empty title string leaves the earlier
 * title in place. A Unit call starts ResetPasswordActivity in a new task and finishes the host.
 * The second constructor argument differs in each test, and so does the type of input that invoke
 * takes.
 */
package app.ui.callbacks2

import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.registration.WebViewFragment2
import appserver.AppServer
import com.evdavio.feature.auth.ui.activities.ResetPasswordActivity
import com.evdavio.feature.cashier.R
import com.evdavio.feature.cashier.ui.activities.CashierActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screen.ScreenBinding
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
class ActionHandler2Test {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun aDeepLinkReachingTheOpenCashierShowsItsTransactionStatus() {
        // Seeds the server so the transaction id in the deep link resolves to a status.
        server.cashierTransactions["T7"] = "APPROVED"
        val activity = Robolectric.buildActivity(CashierActivity::class.java).setup().get()

        ActionHandler2(activity, 9).invoke(Intent().putExtra("deepLinkUrl", "app://cashier/return?transactionId=T7"))

        val status = activity.requireViewById<TextView>(R.id.cashier_status)
        // The status text is filled asynchronously, so the test waits on the main thread until
        // text appears before comparing it.
        awaitMain { status.text.isNotEmpty() }
        assertEquals("Transaction T7: APPROVED", status.text.toString())
    }

    @Test
    fun anEmptyTitleLeavesTheShownOne() {
        val binding = ScreenBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        // The first call sets the title and the second, with an empty string, must leave it
        // unchanged.
        ActionHandler2(binding, 0).invoke("Limits")
        ActionHandler2(binding, 0).invoke("")
        assertEquals("Limits", binding.contentBinding.titleView.text.toString())
    }

    @Test
    fun theResetLinkOpensResetPasswordInANewTaskAndLeaves() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WebViewFragment2()
        // commitNow attaches the fragment synchronously, so it already has its activity when the
        // handler runs.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        ActionHandler2(fragment, 1).invoke(Unit)

        // The shadow records the intent the handler started, which lets the test check its target
        // class and flags.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ResetPasswordActivity::class.java.name, started.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(activity.isFinishing)
    }
}
