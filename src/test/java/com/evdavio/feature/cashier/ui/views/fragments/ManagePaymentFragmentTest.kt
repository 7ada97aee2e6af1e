/*
 * Walks the app from MainActivity to the ManagePaymentFragment against a local AppServer seeded
 * with a card and a wallet, account details and one top-navigation ACCOUNT tab. After signing the
 * account in, the test taps that tab, builds the MyAccountActivity it starts, opens Manage
 * Payments and reads the Compose texts on the payments screen. It then updates the card's info,
 * once while the server has dropped the card so the update is refused and once with it restored,
 * and finally removes the card through the confirmation dialog. The server and Koin are stopped
 * after each test.
 */
package com.evdavio.feature.cashier.ui.views.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import appserver.AppServer
import com.evdavio.bettingapp.BvApplication
import com.evdavio.bettingapp.R
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.commons.presentation.views.dialogs.BVDialogFragment
import com.evdavio.feature.account.myaccount.ui.MyAccountActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.awaitFrames
import testsupport.clickable
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
@Config(application = BvApplication::class)
class ManagePaymentFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun managePaymentsListsTheSavedMethodsWhoseCardIsUpdatedAndRemovedOnTheServer() {
        server.savedPaymentMethods = listOf(mapOf("id" to "c1", "title" to "Visa", "subtitle" to "**** 4242", "cardInfo" to "12/29"), mapOf("id" to "w1", "title" to "Wallet"))
        server.accountDetails = mapOf("firstName" to "Ann", "lastName" to "Lee", "accountNumber" to "1")
        server.topNavigation += mapOf("id" to "1", "label" to "Account", "cta" to mapOf("type" to "ACCOUNT", "action" to "ACCOUNT"), "position" to 0)
        val app = RuntimeEnvironment.getApplication() as BvApplication
        // Signed in before MainActivity is built, so the account screens open for a logged-in
        // session.
        app.getDeps().appComponent.accountManagerProxy().signIn("7")
        val tabs = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<ViewGroup>(R.id.main_tab_view)!!
        // The tab row fills after the activity starts; one child matches the single navigation
        // entry added above.
        awaitFrames({ tabs.childCount }) { tabs.childCount == 1 }
        tabs.getChildAt(0).performClick()
        // Under Robolectric the tab tap only records the intent, so the account activity is built
        // from that intent here.
        val account = Robolectric.buildActivity(MyAccountActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        awaitFrames({ null }) { clickable(account.window.decorView, "Manage Payments") != null }
        clickable(account.window.decorView, "Manage Payments")!!()
        awaitFrames({ null }) { account.supportFragmentManager.fragments.any { it is ManagePaymentFragment } }
        val manage = account.supportFragmentManager.fragments.filterIsInstance<ManagePaymentFragment>().single()
        val payments = manage.requireView()
        // Re-reads every Text semantics value under the payments view on each call, since the list
        // recomposes as data arrives.
        val texts = { nodes(root(payments)!!.semanticsOwner.unmergedRootSemanticsNode).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        awaitFrames(texts) { texts().containsAll(listOf("Visa", "**** 4242", "Wallet")) }

        // Only the card has card info to update; a refused update shows the error, a taken one closes the form.
        assertEquals(1, texts().count { it == "Update" })
        clickable(payments, "Update")!!()
        awaitFrames({ null }) { account.findViewById<View>(R.id.update_payment_button) != null }
        val saved = server.savedPaymentMethods
        // Dropping the card from the server list makes the first update attempt fail; the list is
        // restored before the second attempt.
        server.savedPaymentMethods = saved.drop(1)
        account.findViewById<EditText>(R.id.update_payment_card_info)!!.setText("01/31")
        account.findViewById<View>(R.id.update_payment_button)!!.performClick()
        awaitFrames({ null }) { account.findViewById<View>(R.id.update_payment_error)!!.isShown }
        server.savedPaymentMethods = saved
        account.findViewById<View>(R.id.update_payment_button)!!.performClick()
        awaitFrames({ null }) { account.findViewById<View>(R.id.update_payment_button) == null }
        // The second attempt wrote the new card info to the card on the server.
        assertEquals("01/31", server.savedPaymentMethods[0]["cardInfo"])

        // Remove asks first; yes removes the card on the server and the list shows what is left.
        awaitFrames(texts) { clickable(payments, "Remove") != null }
        clickable(payments, "Remove")!!()
        awaitFrames({ null }) { manage.childFragmentManager.fragments.isNotEmpty() }
        (manage.childFragmentManager.fragments.single() as BVDialogFragment).requireView().findViewById<View>(R.id.primary_button)!!.performClick()
        awaitFrames(texts) { "Visa" !in texts() && "Wallet" in texts() }
        // Only the wallet is left on the server after the removal.
        assertEquals(listOf("w1"), server.savedPaymentMethods.map { it["id"] })
    }
}
