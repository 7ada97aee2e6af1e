package app.ui.callbacks2

import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import appserver.AppServer
import com.evdavio.feature.cashier.R
import com.evdavio.feature.cashier.ui.activities.CashierActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import screen.ScreenBinding
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
class ActionHandler2Test {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun aDeepLinkReachingTheOpenCashierShowsItsTransactionStatus() {
        server.cashierTransactions["T7"] = "APPROVED"
        val activity = Robolectric.buildActivity(CashierActivity::class.java).setup().get()

        ActionHandler2(activity, 9).invoke(Intent().putExtra("deepLinkUrl", "app://cashier/return?transactionId=T7"))

        val status = activity.requireViewById<TextView>(R.id.cashier_status)
        awaitMain { status.text.isNotEmpty() }
        assertEquals("Transaction T7: APPROVED", status.text.toString())
    }

    @Test
    fun anEmptyTitleLeavesTheShownOne() {
        val binding = ScreenBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        ActionHandler2(binding, 0).invoke("Limits")
        ActionHandler2(binding, 0).invoke("")
        assertEquals("Limits", binding.contentBinding.titleView.text.toString())
    }
}
