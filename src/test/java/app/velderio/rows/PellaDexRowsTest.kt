package app.velderio.rows

import android.app.Activity
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import bindings.SelectionListRowBinding
import com.evdavio.feature.velderio.domain.models.pelladex.SelectionDomainModel
import databinding.BetBuilderRowBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import rowmodels.PellaDexRow
import rowmodels.SelectionListRow

@RunWith(RobolectricTestRunner::class)
class PellaDexRowsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)

    @Test
    fun aLegPicksOutItsSpansAndItsTrashIconHandsTheRowOn() {
        var removed: PellaDexRow? = null
        val row = PellaDexRow("Over 2.5 goals", spans = listOf(0 to 4), showTrash = true, listener = { removed = it })
        val holder = PellaDexRowViewHolder(BetBuilderRowBinding.inflate(inflater).root)

        holder.bind(row)
        holder.binding.pelladexTrashIcon.performClick()

        val text = holder.binding.market.text as Spanned
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(0 to 4, text.getSpanStart(span) to text.getSpanEnd(span))
        assertEquals(View.VISIBLE, holder.binding.pelladexTrashIcon.visibility)
        assertSame(row, removed)
    }

    @Test
    fun onlyTheSelectedOptionIsMarkedAndATapGivesItsIndex() {
        val clicked = mutableListOf<Int>()
        val options = listOf("1", "2", "3").mapIndexed { i, t -> SelectionDomainModel(t, emptyList(), i.toLong(), emptyList(), false) }
        val holder = SelectionListViewHolder(SelectionListRowBinding.inflate(inflater).root)

        holder.bind(SelectionListRow(options, 1, { clicked += it }))
        val container = holder.binding.selectionContainer
        container.getChildAt(2).performClick()

        assertEquals(listOf(false, true, false), (0 until container.childCount).map { container.getChildAt(it).isSelected })
        assertEquals(listOf(2), clicked)
    }
}
