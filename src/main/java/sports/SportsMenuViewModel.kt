package sports

import androidx.lifecycle.ViewModel
import app.navigation3.CollapseSportAction
import app.navigation3.CollapsedSport
import app.navigation3.ExpandSportAction
import app.navigation3.ExpandedSport
import app.navigation3.GetNavigationItemsUseCase
import app.navigation3.NavigationItemFactory
import app.navigationui.ListItemState
import app.portal.SwitchingActionHandler

/**
 * The sports menu's view model: [navigationMapper] turns the server's navigation items, which [getNavigationItems]
 * loads, into the menu's [rows] (SwitchingActionHandler's kind 1). An expanded group's entries follow it.
 */
class SportsMenuViewModel(
    val navigationMapper: NavigationItemFactory,
    private val getNavigationItems: GetNavigationItemsUseCase,
) : ViewModel() {

    var rows: List<ListItemState> = emptyList()
        private set

    /** Loads the menu afresh, every widget's entries in the server's order; false when the server gave none. */
    suspend fun load(): Boolean = when (val result = getNavigationItems()) {
        is GetNavigationItemsUseCase.GetNavigationItemsResult.Success -> {
            rows = result.result.flatMap { it.items }.map { SwitchingActionHandler(this, 1)(it) as ListItemState }
            true
        }
        is GetNavigationItemsUseCase.GetNavigationItemsResult.Failure -> false
    }

    /** A group's tap: an expanded group drops its entries (CollapseSportAction), a collapsed one shows them after it (ExpandSportAction). */
    fun toggle(row: ListItemState) {
        val index = rows.indexOf(row)
        val children = row.children.orEmpty()
        rows = if (row.expanded) {
            val collapsed = CollapseSportAction(row.label, children.size).buildItems().blockingFirst() as CollapsedSport
            rows.take(index) + row.copy(expanded = false) + rows.drop(index + 1 + collapsed.itemsToRemove)
        } else {
            val expanded = ExpandSportAction(row.label, children, navigationMapper).buildItems().blockingFirst() as ExpandedSport
            rows.take(index) + row.copy(expanded = true) + expanded.items + rows.drop(index + 1)
        }
    }
}
