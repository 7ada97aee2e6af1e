/*
 * Binds a coupon of five grid rows, with a limit of three, to its view holder and checks the rows
 * it builds. These are the header, the visible grid rows and an expand or collapse button, then
 * filtering by the header's search query. It also checks that a LiveCoupon event for the coupon's
 * key, posted while the holder is attached, leaves only the header in the adapter.
 */
package pelladex.ui

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import app.coupon.LiveCoupon
import buttonrows.ButtonRow
import com.evdavio.apiclient.data.models.inplay.eventlevel.ui.GridRowModel
import com.evdavio.apiclient.data.models.inplay.eventlevel.ui.PellaDexCouponModel
import com.evdavio.bettingapp.R
import com.evdavio.commons.presentation.views.recyclerview.rows.BaseRendererAdapter
import com.evdavio.core.bus.Bus
import couponrows.PellaDexCouponHeaderRow
import couponrows.PellaDexCouponRow
import couponrows.PellaDexGridRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rendering.RendererBuilder
import rows.BaseRow

@RunWith(RobolectricTestRunner::class)
class PellaDexCouponViewHolderTest {

    /**
     * Turns each row into a short label so whole lists can be compared: "header", the grid row's y
     * label, or the button's text id and showMore flag.
     */
    private fun List<BaseRow>.shown() = map {
        when (it) {
            is PellaDexCouponHeaderRow -> "header"
            is PellaDexGridRow -> it.row.yLabel!!
            is ButtonRow -> "button ${it.textId} ${(it.message as PellaDexShowMoreMessage).showMore}"
            else -> it.javaClass.simpleName
        }
    }

    @Test
    fun aCouponShowsItsRowsUpToTheLimitFiltersByTheSearchAndClosesWhenLive() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light_NoActionBar)
        val view = LayoutInflater.from(context).inflate(R.layout.bet_builder_coupon, null)
        val bus = Bus()
        // A renderer builder with no renderers; only the item lists are inspected, not drawn
        // views.
        val holder = PellaDexCouponViewHolder(object : RendererBuilder {
            override fun getViewType(row: BaseRow) = 0
            override fun getRenderer(rendererViewType: Int) = null
        }, view, bus)
        val rows = (0..4).map { GridRowModel("Row $it", emptyList(), 1L, 2L) }
        holder.onBindView(PellaDexCouponRow(PellaDexCouponModel("k", "Title", false, true, 3, null, null, null, rows)))

        // With no expansion state only the first three rows show, followed by a button whose
        // message has showMore false.
        assertEquals(listOf("header", "Row 0", "Row 1", "Row 2", "button 2132085112 false"), holder.buildItems(null).shown())
        assertEquals(4, holder.header.rowCount)
        // buildItems(false) lists all five rows and a button with the other text id and showMore
        // true.
        assertEquals(listOf("header", "Row 0", "Row 1", "Row 2", "Row 3", "Row 4", "button 2132085111 true"), holder.buildItems(false).shown())
        holder.header.searchQuery = "Row 1"
        // A search query keeps only matching rows and drops the button.
        assertEquals(listOf("header", "Row 1"), holder.buildItems(null).shown())

        // The event is posted between attach and detach, while the holder is listening, and
        // carries the coupon's key "k".
        holder.onViewAttachedToWindow()
        bus.post(LiveCoupon(0, 0, 0, "k"))
        val adapter = view.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as BaseRendererAdapter
        assertEquals(listOf("header"), adapter.items.shown())
        holder.onViewDetachedFromWindow()
    }
}
