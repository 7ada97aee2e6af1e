/*
 * Turns navigation items into list rows of one type and emits them as a single AddedSports change.
 * Items with empty labels are dropped, and an empty input still emits AddedSports with an empty
 * list.
 */
package app.navigation3

import com.evdavio.apiclient.data.models.navigation.NavigationItem
import io.reactivex.Observable

class AddSportsAction(
    val type: String,
    val sports: ArrayList<NavigationItem>,
    val navigationFactory: NavigationItemFactory,
) : SportsAction() {
    override fun buildItems(): Observable<out SportsChange> = Observable
        .fromIterable(sports)
        .filter { it.label.isNotEmpty() }
        .map { navigationFactory.createItem(type, it) }
        .toList()
        .toObservable()
        .map { AddedSports(it) }
        .doOnNext { println("=> AddSports") }
}
