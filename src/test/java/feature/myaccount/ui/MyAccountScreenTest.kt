/*
 * Launches MyAccountActivity against a local AppServer seeded with account details, transactions
 * and a promotional balance. It checks the summary texts and that clicking the bonus icon posts
 * Action.BonusButtonClick on the event bus. The default locale is UK while the test runs, so
 * amounts show in pounds. Both the server and the previous locale are restored in stop.
 */
package feature.myaccount.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import appserver.AppServer
import com.evdavio.feature.account.myaccount.ui.MyAccountActivity
import com.evdavio.core.bus.Bus
import com.evdavio.feature.account.securitysettings.ui.SecuritySettingsTestApp
import java.math.BigDecimal
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
@Config(application = SecuritySettingsTestApp::class)
class MyAccountScreenTest {

    private val server = AppServer.start()
    /**
     * Keeps the previous default locale and then sets UK. This initializer runs whenever a test
     * instance is built.
     */
    private val locale = Locale.getDefault().also { Locale.setDefault(Locale.UK) }

    @After
    fun stop() {
        server.stop()
        Locale.setDefault(locale)
    }

    class Actions {
        val posted = mutableListOf<Action>()
        @Subscribe fun on(action: Action) { posted += action }
    }

    @Test
    fun theSummaryShowsTheServersAccountAndTheBonusButtonPostsItsAction() {
        server.accountDetails = mapOf("firstName" to "Ann", "lastName" to "Lee", "accountNumber" to "100200")
        server.transactions += AppServer.Transaction("DEPOSIT", BigDecimal("50"), 1L)
        // The expected cash of 44 equals the deposit of 50, minus the bet of 10, plus 4.
        server.transactions += AppServer.Transaction("BET", BigDecimal("10"), 2L, "sports", BigDecimal("4"))
        server.promotionalBalance = BigDecimal("5")
        val actions = Actions().also { Bus.getInstance().register(it) }
        val activity = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }

        // Polls until all four summary texts show, since the screen fills in from the server's
        // responses.
        awaitFrames(texts) { texts().containsAll(listOf("Ann Lee", "100200", "Cash £44.00", "Bonus £5.00")) }
        all().first { it.config.getOrNull(SemanticsProperties.TestTag) == "myAccountBonusBalanceIcon" }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The bus is a shared instance, so the subscriber is removed before asserting, to keep it
        // from outliving the test.
        Bus.getInstance().unregister(actions)
        // Exactly one action is expected, so a single click posts once.
        assertEquals(listOf<Action>(Action.BonusButtonClick), actions.posted)
    }
}
