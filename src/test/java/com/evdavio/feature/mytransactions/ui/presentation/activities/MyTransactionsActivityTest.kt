/*
 * Walks from the main screen's account tab to My Transactions against a local app server seeded
 * with a deposit, a withdrawal and a settled bet. It then checks the net deposit view, its period
 * filter, its FAQ dialog and the profit and loss tab. Robolectric records started activities
 * rather than launching them, so each hop builds the next activity by hand from the intent the
 * previous screen started. What the user would see is read through shown(), which collects the
 * visible texts under a view.
 */
package com.evdavio.feature.mytransactions.ui.presentation.activities

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import appserver.AppServer
import com.evdavio.bettingapp.BvApplication
import com.evdavio.bettingapp.R
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.feature.account.myaccount.ui.MyAccountActivity
import com.evdavio.feature.mytransactions.ui.presentation.fragments.NetDepositFragment
import com.evdavio.feature.mytransactions.ui.presentation.fragments.ProfitAndLossFragment
import faq.FaqHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.awaitFrames
import testsupport.awaitMain
import testsupport.clickable
import transactionsbinding.TransactionsBinding

@RunWith(RobolectricTestRunner::class)
@Config(application = BvApplication::class)
class MyTransactionsActivityTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun theAccountTabsTransactionsRowShowsTheNetDepositOfThePickedFilterItsFaqsAndTheProfitAndLossTab() {
        // Times are set relative to now in milliseconds: 86,400,000 is one day and 3,600,000 one
        // hour. The payments fall three and two days back, and the bet falls within today.
        val now = System.currentTimeMillis()
        server.transactions += AppServer.Transaction("DEPOSIT", "50".toBigDecimal(), now - 3 * 86_400_000L)
        server.transactions += AppServer.Transaction("WITHDRAWAL", "20".toBigDecimal(), now - 2 * 86_400_000L)
        // A bet with a stake of 10 that returned 25, a profit of 15.
        server.transactions += AppServer.Transaction("BET", "10".toBigDecimal(), now - 3_600_000L, "sports", "25".toBigDecimal())
        server.netDepositFaqs += mapOf("question" to "What is net deposit?", "answer" to "Deposits less withdrawals.")
        val app = RuntimeEnvironment.getApplication() as BvApplication
        // Signed in and given account details before the main screen is built, as a user reaching
        // the account tab would be.
        app.getDeps().appComponent.accountManagerProxy().signIn("7")
        server.accountDetails = mapOf("firstName" to "Ann", "lastName" to "Lee", "accountNumber" to "1")
        // One top-navigation entry of type ACCOUNT, so the tab strip holds exactly one tab.
        server.topNavigation += mapOf("id" to "1", "label" to "Account", "cta" to mapOf("type" to "ACCOUNT", "action" to "ACCOUNT"), "position" to 0)
        val tabs = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<ViewGroup>(R.id.main_tab_view)!!
        awaitFrames({ tabs.childCount }) { tabs.childCount == 1 }
        tabs.getChildAt(0).performClick()
        // The account tab's click started an activity, which Robolectric only records, so it is
        // built here from the recorded intent.
        val account = Robolectric.buildActivity(MyAccountActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        awaitFrames({ null }) { clickable(account.window.decorView, "My Transactions") != null }
        // The item found by its text is clicked by invoking what clickable returns.
        clickable(account.window.decorView, "My Transactions")!!()
        val activity = Robolectric.buildActivity(MyTransactionsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val view = activity.window.decorView

        // Today holds no payment; the balance counts them all and the bet's profit.
        awaitMain { "No deposits or withdrawals in this period" in shown(view) }
        // With no payments today the net deposit is 0.00. The balance of 45.00 is 50 − 20 + (25 −
        // 10), counting both payments and the bet's profit.
        assertTrue(shown(view).toString(), shown(view).containsAll(listOf("Net deposit", "Today", "0.00", "Balance", "45.00")))
        // The section label opens the period filter dialog inside the net deposit fragment.
        view.findViewById<View>(R.id.label_section)!!.performClick()
        awaitMain { true }
        val net = activity.supportFragmentManager.fragments.single() as NetDepositFragment
        val filter = net.childFragmentManager.findFragmentByTag("TAG_NET_DEPOSIT_FILTER_DIALOG") as DialogFragment
        (filter.dialog as AlertDialog).listView.performItemClick(null, 1, 1L)
        awaitMain { "30.00" in shown(view) }
        assertTrue(shown(view).toString(), "Last 7 days" in shown(view) && "No deposits or withdrawals in this period" !in shown(view))

        // The FAQs link opens the server's FAQs, question over answer.
        net.binding.faqs.performClick()
        awaitMain { true }
        val faqs = net.childFragmentManager.findFragmentByTag("TAG_NET_DEPOSIT_FAQ_DIALOG") as FaqHostFragment
        // The FAQ dialog shows its heading, then each question and answer as one text joined by a
        // line break.
        assertEquals(listOf("FAQs", "What is net deposit?\nDeposits less withdrawals."), shown(faqs.dialog!!.window!!.decorView))

        // The profit and loss tab shows the first category's profit and stakes over the selected period.
        (activity.binding as TransactionsBinding).tabSelector.getChildAt(1).performClick()
        awaitMain { activity.supportFragmentManager.fragments.singleOrNull() is ProfitAndLossFragment }
        val card = (activity.supportFragmentManager.fragments.single() as ProfitAndLossFragment).binding.itemCard
        // Over the selected period, the bet's profit of 25 − 10 = 15.00 is the card title and its
        // stake of 10.00 is the first detail.
        awaitMain { card.titleSection.titleText.text.toString() == "15.00" }
        assertEquals("10.00", card.detailsSection.firstText.text.toString())
    }

    /**
     * Recurses depth-first through view groups and keeps the text of each TextView that is shown,
     * meaning it and all its ancestors are visible. Any other view adds nothing.
     */
    private fun shown(view: View): List<String> = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } }
        ?: listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())
}
