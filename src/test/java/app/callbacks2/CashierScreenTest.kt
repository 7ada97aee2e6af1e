/*
 * Drives the cashier codes screen against a local AppServer. The screen is first awaited in its
 * retry state, the server is then given one code, the retry loads it, and tapping Get code sets
 * the page the view model should open. A second test sets an empty code list before the screen is
 * built and waits for the empty text. Nodes are read again from the unmerged tree on every check,
 * and click climbs to the nearest clickable ancestor.
 */
package app.callbacks2

import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import appserver.AppServer
import com.evdavio.feature.cashier.ui.activities.CashierActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class CashierScreenTest {

    /**
     * Started for each test instance, since JUnit builds a new instance for every test.
     */
    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    /** The codes screen over the cashier's own view model, as the cashier activity makes it. */
    private fun codesScreen(): CashierActivity {
        val activity = Robolectric.buildActivity(CashierActivity::class.java).setup().get()
        // The content is set with the activity's own view model, so the screen and the assertions
        // read the same pageToOpen state.
        activity.setContent { CashierContent(activity.viewModel) }
        return activity
    }

    /**
     * Rebuilt on each call, so checks after a click see the recomposed screen.
     */
    private fun texts(activity: CashierActivity) = all(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun all(activity: CashierActivity) = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)

    /**
     * Climbs from the given node through its parents to the first one with OnClick; first throws
     * if none has it.
     */
    private fun click(node: SemanticsNode) = generateSequence(node) { it.parent }
        .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun aFailedLoadIsRetriedAndAChosenCodeOpensItsPage() {
        val activity = codesScreen()
        // awaitFrames is given the text list as its first argument and waits for the retry
        // button's tag.
        awaitFrames({ texts(activity) }) { all(activity).any { it.config.getOrNull(SemanticsProperties.TestTag) == "sadCloudError_retryButton" } }

        // Codes are set only after the retry state shows, so the retry click is what loads this
        // one, and the url is built on the server's base url.
        server.cashierCodes = listOf(mapOf("title" to "Voucher", "description" to "Pay with a voucher code", "name" to "Paycode",
            "id" to "7", "url" to server.baseUrl + "codes/7"))
        click(all(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == "sadCloudError_retryButton" })
        // The expected label joins the name and the id, 7, from the seeded map.
        awaitFrames({ texts(activity) }) { "Paycode (licence 7)" in texts(activity) }
        // Exact order: title, description, the name line, then the button text.
        assertEquals(listOf("Voucher", "Pay with a voucher code", "Paycode (licence 7)", "Get code"), texts(activity))

        click(all(activity).first { "Get code" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } })
        // pageToOpen should hold the chosen code's url.
        assertEquals(server.baseUrl + "codes/7", activity.viewModel.pageToOpen.value)
    }

    @Test
    fun noCodesShowsTheEmptyText() {
        // Set before the activity is built, so the first load already sees an empty list.
        server.cashierCodes = emptyList()
        val activity = codesScreen()
        awaitFrames({ texts(activity) }) { "No codes available." in texts(activity) }
    }
}
