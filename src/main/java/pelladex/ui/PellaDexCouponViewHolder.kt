/*
 * Renders a coupon as a nested list: a header row, then an optional dropdown row, grid rows
 * filtered by the header's search query, and show-more buttons. buildItems rebuilds that whole
 * list from the bound item and the current header, so onBindView must run first to set both. Bus
 * events posted while the view is attached reopen, collapse or expand the list and rebuild it.
 */
package pelladex.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.BetBuilderCouponBinding
import buttonrows.ButtonRow
import com.evdavio.apiclient.data.models.inplay.eventlevel.EventLevelCouponModel
import com.evdavio.commons.presentation.views.recyclerview.rows.BaseRendererAdapter
import com.evdavio.core.bus.Bus
import app.coupon.LiveCoupon
import app.coupon.PreMatchCoupon
import couponrows.PellaDexCouponHeaderRow
import couponrows.PellaDexCouponRow
import couponrows.PellaDexGridRow
import couponrows.DropDownRow
import rendering.RendererBuilder
import rows.BaseRow
import org.greenrobot.eventbus.Subscribe
import app.ui.adapter.BaseViewHolder

class PellaDexCouponViewHolder(
    rendererBuilder: RendererBuilder,
    itemView: View,
    private val bus: Bus
) :
    BaseViewHolder<PellaDexCouponRow>(itemView) {

    private val adapter = BaseRendererAdapter(rendererBuilder)
    lateinit var header: PellaDexCouponHeaderRow
    /**
     * isMoreShown of null or true caps the grid rows at outcomeLimit and adds a show-more button.
     * False shows every row and adds a button carrying showMore = true when rows exceed the limit.
     */
    fun buildItems(isMoreShown: Boolean?): List<BaseRow> {
        val newItems = mutableListOf<BaseRow>()

        val model = item.model
        val h = header
        val items = mutableListOf<BaseRow>()
        // Stays 0 unless a dropdown row comes first. A dropdown row stops the first grid row from
        // being the top element.
        var firstItemIndex = 0
        model.dropdown?.let {
            newItems.add(DropDownRow(it))
            ++firstItemIndex
        }

        val query = h.searchQuery

        // With a non-empty query, a row is kept only if its yLabel contains the query. Rows with a
        // null yLabel are dropped.
        val all = model.gridRows.filter {
            query.isEmpty() || (it.yLabel?.let { yLabel ->
                yLabel.contains(query)
            } ?: false)
        }.let { listOfRows ->
            if (query.isEmpty()) {
                listOfRows
            } else {
                // With a query, only the first surviving row gets rounded top prices, since the
                // filtered list may no longer start with the original first row.
                ArrayList(listOfRows).also {
                    listOfRows.forEachIndexed { gridRowIndex, gridRow ->
                        it[gridRowIndex] = gridRow.copy(prices = gridRow.prices.map { price ->
                            price.copy(roundTop = gridRowIndex == 0)
                        })
                    }
                }
            }
        }
        var rows = 0
        // the "show more" button ends the list once the outcome limit is reached
        run loop@{
            all.forEachIndexed { rowIndex, row ->
                when {
                    // The limit is checked before each row is added. With a limit of 3 and five
                    // rows, rows 0 to 2 are added, then at row 3 rows is 3, 3 is in 1..3, the
                    // button is added and the loop ends. A limit of 0 never caps.
                    model.outcomeLimit in (1..rows) && (isMoreShown == null || isMoreShown == true) -> {
                        items.add(
                            ButtonRow(
                                textId = 2132085112,
                                message = PellaDexShowMoreMessage(model.componentKey, false)
                            )
                        )
                        return@loop
                    }
                }
                items.add(PellaDexGridRow(row, row.sportId, row.eventId).apply {
                    // Marked as the bottom element only if it is the last row and no cap applies,
                    // meaning the limit is 0 or at least the row count.
                    bottomElement =
                        rowIndex == all.size - 1 && (model.outcomeLimit == 0 || model.outcomeLimit >= all.size)
                    // A grid row is the top element only if it is first, no dropdown precedes it
                    // and no search field is shown.
                    topElement = rowIndex == 0 && firstItemIndex == 0 && !model.showSearch
                })
                rows += 1
            }
        }
        items.takeIf { it.isNotEmpty() }?.let {
            newItems.addAll(it)
        }

        // The count includes the show-more button when one was added, and listeners are told on
        // every rebuild.
        h.rowCount = items.size
        h.rowCountListener?.onRowCountChanged(h.rowCount)
        // clear all rows if they are empty after filtering
        if (items.isEmpty()) {
            newItems.clear()
        }

        if (isMoreShown == false && items.size > model.outcomeLimit) {
            newItems.add(
                ButtonRow(
                    textId = 2132085111,
                    message = PellaDexShowMoreMessage(model.componentKey, true)
                )
            )
        }
        // The header is always the first row. The rows below it appear only while the header is
        // open.
        return listOf<BaseRow>(header) + (if (h.isOpen) newItems else emptyList())
    }

    override fun onBindView(item: PellaDexCouponRow) {
        setItem(item)
        val model = item.model
        val componentKey = model.componentKey
        val coupon = EventLevelCouponModel(
            componentKey = componentKey,
            pillsKeys = listOf(model.componentTitle),
            showHeader = true,
            showSearch = model.showSearch,
            isOpenByDefault = model.isExpanded,
            outcomeLimit = model.outcomeLimit

        )
        header = PellaDexCouponHeaderRow(coupon).apply {
            showSearch = couponModel.showSearch
            isOpen = couponModel.isOpenByDefault
            // A missing query becomes the empty string, and buildItems treats that as no filter.
            searchQuery = model.searchQuery ?: ""
            searchQuery = model.searchQuery ?: ""
            searchQueryListener = SearchQueryChangeHandler(this@PellaDexCouponViewHolder, item)
        }

        // Row data may hold isMoreShown as null, which caps the list like true does.
        adapter.items = buildItems(item.model.isMoreShown)
    }

    init {
        val binding = BetBuilderCouponBinding.bind(itemView)
        binding.recyclerView.run {
            // Rebuilds replace the whole item list, and with no item animator those swaps are not
            // animated.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@PellaDexCouponViewHolder.adapter
        }
    }

    @Subscribe
    fun onEvent(event: PreMatchCoupon) {
        // A matching event opens the header and rebuilds with the default cap.
        if (event.couponId == header.couponModel.couponId) {
            header.isOpen = true
            adapter.items = buildItems(null)
        }
    }

    @Subscribe
    fun onEvent(event: LiveCoupon) {
        if (event.couponId == header.couponModel.couponId) {
            header.isOpen = false
            adapter.items = buildItems(null)
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // The holder gets bus events only between attach and detach, so off-screen recycled
        // holders react to none.
        bus.register(this)
    }

    override fun onViewDetachedFromWindow() {
        bus.unregister(this)
        super.onViewDetachedFromWindow()
    }

    @Subscribe
    fun onEvent(event: PellaDexShowMoreMessage) {
        if (event.componentKey == header.couponModel.couponId) {
            // The message's showMore flag becomes isMoreShown, so true lifts the cap and false
            // restores it.
            adapter.items = buildItems(event.showMore)
        }
    }
}
