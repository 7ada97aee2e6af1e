/*
 * Renders a two-market MarketLayout with renderTemplate and checks the row contents and the button
 * widths. market wraps nullable outcomes in the list type Market takes, so a missing outcome can
 * be passed as null. The test then reads texts and clickable bounds from the unmerged tree and
 * converts pixels to dp.
 */
package app.betting

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.math.roundToInt
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class TemplateRendererTest {

    /**
     * The ArrayList is cast to AbstractList<Outcome>, which erasure lets through at runtime, so
     * null elements reach Market despite the non-null element type.
     */
    private fun market(vararg outcomes: Outcome?): Market =
        @Suppress("UNCHECKED_CAST")
        Market(arrayListOf(*outcomes) as java.util.AbstractList<Outcome>)

    /**
     * Outcomes with only a label, and with an empty second field and no legs.
     */
    private fun outcome(text: String) = Outcome(text, "", legs = emptyList())

    @Test
    fun aColumnTemplateDrawsOneRowAMarketAndAShortRowStretchesToTheGridWidth() {
        // The first market has three outcomes and the second has one real outcome and a null one,
        // so the two rows differ in length.
        val template = MarketLayout(
            listOf(market(outcome("1"), outcome("X"), outcome("2")), market(outcome("Over"), null)),
            "Match result", "90 minutes", MarketLayout.Layout.Horizontal,
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { renderTemplate(template) }
        shadowOf(Looper.getMainLooper()).idle()

        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // Bounds are in pixels; dividing by density gives dp, and rounding absorbs fractional
        // layout.
        val density = activity.resources.displayMetrics.density
        // Only real outcomes are tappable; the missing one is a "-" cell.
        val buttons = all.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val texts = all.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // Texts come in tree order: the three outcomes of the first market, then Over, then the
        // dash for the null outcome.
        assertEquals(listOf("1", "X", "2", "Over", "-"), texts)
        assertEquals(4, buttons.size)
        // The short row splits 172dp less one 2dp gap between its two cells, so (172 - 2) / 2 =
        // 85.
        val widths = buttons.map { (it.boundsInRoot.width / density).roundToInt() }
        // Three outcomes across: 3 x 56dp + 2 gaps of 2dp = 172dp; the two-cell row shares it.
        assertEquals(listOf(56, 56, 56, 85), widths)
    }
}
