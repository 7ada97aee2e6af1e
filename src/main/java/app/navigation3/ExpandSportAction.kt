/*
 * Builds list rows for every item, using the expanded sport as the row type, and emits them as one
 * change. The doOnNext step uses NavigationMapper kind 0, which only logs.
 */
package app.navigation3

import com.evdavio.apiclient.data.models.navigation.NavigationItem
import app.ui.callbacks2.JalvedorCallbacks
import io.reactivex.Observable

class ExpandSportAction(
    val expandedSport: String,
    val items: List<NavigationItem>,
    val navigationFactory: NavigationItemFactory
) : SportsAction() {
    /** The sport this action expands: [expandedSport]. */
    val sportId: String get() = expandedSport

    override fun buildItems(): Observable<out SportsChange> = Observable
        .fromIterable(items)
        .map { navigationFactory.createItem(expandedSport, it) }
        .toList()
        .toObservable()
        .map { JalvedorCallbacks(this, 4)(it) as ExpandedSport }
        .doOnNext { NavigationMapper(0).invoke(it) }
}
