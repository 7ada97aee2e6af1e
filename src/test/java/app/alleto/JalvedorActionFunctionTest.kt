/*
 * Checks two uses of JalvedorActionFunction. With code 1, a fragment and an ItemSelected event,
 * invoking it with the current body records the selection in the form. With code 2, a list and a
 * boolean state, it sets the flag only when the list has more than one entry. A local AppServer
 * serves the source-of-wealth form, and the test idles the main looper until the body loads; the
 * server is stopped after each test.
 */
package app.alleto

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import appserver.AppServer
import com.evdavio.feature.sow.ui.SowBody
import com.evdavio.feature.sow.ui.SowEvent
import com.evdavio.feature.sow.ui.SowFragment
import com.evdavio.feature.sow.ui.SowTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SowTestApp::class)
class JalvedorActionFunctionTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun aPickOnAnExtraIncomeReachesTheSowFormAndAFlagFollowsOnlyAChoiceOfSeveral() {
        // Length bounds for the main item's text.
        val rule = mapOf("minLength" to 3, "maxLength" to 40)
        // Up to two extra incomes are allowed, each with a period chosen from M or Y.
        server.sowForm = mapOf(
            "translations" to mapOf("pageTitle" to "Source of wealth"),
            "questionnaire" to mapOf("alreadyFilled" to false, "showExtraIncomes" to true),
            "main" to mapOf("items" to listOf(mapOf("key" to "occupation", "title" to "Occupation", "validation" to rule))),
            "additional" to mapOf("maxCount" to 2, "item" to mapOf(
                "periods" to listOf(mapOf("key" to "M", "title" to "Monthly"), mapOf("key" to "Y", "title" to "Yearly")),
                "validation" to mapOf("minLength" to 2, "maxLength" to 20, "maxAmount" to 5000))),
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SowFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val body = { fragment.sowViewModel.state.value.body }
        // Polls up to 250 times, 20 ms apart, until the body is SowContent; if it never loads, the
        // cast below fails.
        repeat(250) { if (body() !is SowBody.SowContent) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        // Picks "Yearly" for extra-income item 0, and the choice is read back from the view
        // model's state.
        JalvedorActionFunction(1, fragment, SowEvent.ItemSelected(0, "Yearly")).invoke(body())
        assertEquals("Yearly", (body() as SowBody.SowContent).additionalItems!!.items[0].choices.selected)

        val flag = mutableStateOf(false)
        // With a one-entry list the flag stays false.
        JalvedorActionFunction(2, listOf("A"), flag).invoke(true)
        assertEquals(false, flag.value)
        // With two entries the flag turns true.
        JalvedorActionFunction(2, listOf("A", "B"), flag).invoke(true)
        assertEquals(true, flag.value)
    }
}
