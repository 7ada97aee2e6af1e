/*
 * Gathers the rows that widgets report as shown or hidden and passes them to the view as one list.
 * Each callback edits a map keyed by widget index and then rebuilds the visible list. The view is
 * updated only when hasData() is true, but map edits are still kept and appear on the next
 * refresh.
 */
package app.ui.components

import casino.CasinoGameItemMessage
import com.evdavio.commons.presentation.views.widget.OnViewWidgetChanged
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.bus.Bus
import com.evdavio.feature.casino.domain.GameLauncher
import coroutine.ScopedPresenter
import org.greenrobot.eventbus.Subscribe
import rows.BaseRow
import state.StateHolder
import widgets.WidgetsFactory
import java.util.TreeMap
import javax.inject.Inject

class CasinoWidgetsPresenter @Inject constructor(
    private val widgetsFactory: WidgetsFactory,
    private val accountManager: AccountManagerProxy,
    private val bus: Bus,
    private val gameLauncher: GameLauncher
) :
    ScopedPresenter<CasinoWidgetsView>(),
    OnViewWidgetChanged {

    private val stateHolder = StateHolder()

    private val visibleItems = mutableListOf<BaseRow>()
    /**
     * A TreeMap yields rows in ascending index order, so showing index 3 and then index 1 still
     * renders the row at 1 first.
     */
    private val componentsByIndex: TreeMap<Int, List<BaseRow>> = TreeMap()

    @Subscribe
    fun onEvent(casinoGameItemMessage: CasinoGameItemMessage) {
        if(hasData()) {
            // The message is received but needs no action here.
        }
    }

    override fun onHideComponent(row: BaseRow?, index: Int) {
        componentsByIndex.remove(index)
        refreshVisibleComponents()
    }

    override fun onShowComponent(row: BaseRow?, index: Int) {
        // A null row leaves any earlier entry at this index in place.
        row ?: return
        componentsByIndex[index] = listOf(row)
        refreshVisibleComponents()
    }

    fun refreshVisibleComponents() {
        if (hasData()) {
            // The same list instance is cleared and refilled on every refresh rather than
            // replaced, so the view always receives this one object.
            visibleItems.also {
                it.clear()
                componentsByIndex
                    .values
                    .forEach(it::addAll)
            }
            data?.showWidgets(visibleItems)
        }
    }
}
