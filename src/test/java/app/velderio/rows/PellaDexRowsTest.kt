/*
 * Tests the view holders for the PellaDex rows: a leg row, an options list, a market button and a
 * market scroller. Each test inflates the holder's binding, binds a row model, performs clicks on
 * the bound views and then checks view state and the row's callbacks. The scroller test also
 * rebinds the same row after changing it, to check that binding reads the row's current state.
 */
package app.velderio.rows

import android.app.Activity
import android.text.Spanned
import android.view.Gravity
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import bindings.BetBuilderMarketRowBinding
import bindings.BetBuilderScrollerRowBinding
import bindings.SelectionListRowBinding
import com.evdavio.feature.velderio.domain.models.pelladex.SelectionDomainModel
import databinding.BetBuilderRowBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import rowmodels.PellaDexMarketRow
import rowmodels.PellaDexRow
import rowmodels.PellaDexScrollerRow
import rowmodels.SelectionListRow

@RunWith(RobolectricTestRunner::class)
class PellaDexRowsTest {

    /**
     * A started activity supplies the themed context that the row layouts are inflated with.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)

    @Test
    fun aLegPicksOutItsSpansAndItsTrashIconHandsTheRowOn() {
        var removed: PellaDexRow? = null
        // Each span pair is a start and end offset; 0 to 4 covers "Over".
        val row = PellaDexRow("Over 2.5 goals", spans = listOf(0 to 4), showTrash = true, listener = { removed = it })
        val holder = PellaDexRowViewHolder(BetBuilderRowBinding.inflate(inflater).root)

        holder.bind(row)
        holder.binding.pelladexTrashIcon.performClick()

        val text = holder.binding.market.text as Spanned
        // single() fails if there is no colour span or more than one, so exactly one highlight is
        // required.
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        // The span runs exactly from offset 0 to offset 4.
        assertEquals(0 to 4, text.getSpanStart(span) to text.getSpanEnd(span))
        assertEquals(View.VISIBLE, holder.binding.pelladexTrashIcon.visibility)
        // The trash icon's listener receives the very row that was bound.
        assertSame(row, removed)
    }

    @Test
    fun onlyTheSelectedOptionIsMarkedAndATapGivesItsIndex() {
        val clicked = mutableListOf<Int>()
        // Options "1" to "3" get ids 0 to 2.
        val options = listOf("1", "2", "3").mapIndexed { i, t -> SelectionDomainModel(t, emptyList(), i.toLong(), emptyList(), false) }
        val holder = SelectionListViewHolder(SelectionListRowBinding.inflate(inflater).root)

        // Index 1 marks the second option.
        holder.bind(SelectionListRow(options, 1, { clicked += it }))
        val container = holder.binding.selectionContainer
        container.getChildAt(2).performClick()

        // After tapping child 2, the marking is still on child 1. The tap only reports its index
        // and leaves the marking to whoever rebinds.
        assertEquals(listOf(false, true, false), (0 until container.childCount).map { container.getChildAt(it).isSelected })
        // Only the tapped child's index, 2, is reported.
        assertEquals(listOf(2), clicked)
    }

    @Test
    fun aMarketWithAnIconShowsItBesideItsTitleAndATapOpensIt() {
        var opened = 0
        val holder = PellaDexMarketRowViewHolder(BetBuilderMarketRowBinding.inflate(inflater).root)

        // The icon name "goals" is non-empty, so the market shows its icon.
        holder.bind(PellaDexMarketRow("Goals", "goals") { opened++ })
        holder.binding.root.performClick()
        assertEquals(View.VISIBLE, holder.binding.pellaDexMarketIcon.visibility)
        // Masking with the relative horizontal mask compares the title's gravity as START, so it
        // is checked as a start alignment.
        assertEquals(Gravity.START, holder.binding.marketName.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)
        assertEquals(1, opened)

        // A market with no icon name shows neither icon and centres its title.
        holder.bind(PellaDexMarketRow("Cards", "") {})
        assertEquals(View.GONE, holder.binding.pellaDexPlusIcon.visibility)
        // The plain horizontal mask isolates the centring.
        assertEquals(Gravity.CENTER_HORIZONTAL, holder.binding.marketName.gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
    }

    @Test
    fun theScrollerStepsBackAndForthWithinItsMarketsAndABusyOneIsLocked() {
        val pages = mutableListOf<Int>()
        // There are three markets, and the scroller starts at index 1 ("Cards"), so both buttons
        // start enabled.
        val row = PellaDexScrollerRow(listOf("Goals", "Cards", "Corners").map { PellaDexMarketRow(it, "", {}) }, index = 1, onPageChanged = { pages += it })
        val holder = PellaDexScrollerRowViewHolder(BetBuilderScrollerRowBinding.inflate(inflater).root)
        holder.bind(row)
        val b = holder.binding
        assertEquals("Cards", b.title.text.toString())
        assertTrue(b.previousButton.isEnabled && b.nextButton.isEnabled)

        // Going back from 1 to 0 shows "Goals" and disables previous, since there is no earlier
        // market.
        b.previousButton.performClick()
        assertEquals("Goals", b.title.text.toString())
        assertFalse(b.previousButton.isEnabled)
        // Two steps forward go 0 to 1 to 2. At the last market next is disabled.
        b.nextButton.performClick()
        b.nextButton.performClick()
        assertEquals("Corners", b.title.text.toString())
        assertFalse(b.nextButton.isEnabled)
        // Each step reports its new index: 0, then 1, then 2.
        assertEquals(listOf(0, 1, 2), pages)

        // Marking the row busy and rebinding disables both buttons. This holds even though index 2
        // would otherwise allow previous.
        row.isBusy = true
        holder.bind(row)
        assertFalse(b.previousButton.isEnabled || b.nextButton.isEnabled)
    }
}
