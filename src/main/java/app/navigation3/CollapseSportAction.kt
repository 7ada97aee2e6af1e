/*
 * Emits exactly one CollapsedSport that holds this action's two fields unchanged. The change is
 * built when buildItems is called and logged when it is emitted.
 */
package app.navigation3

import io.reactivex.Observable

class CollapseSportAction(
    val collapseSport: String,
    val itemsToRemove: Int
) : SportsAction() {
    override fun buildItems(): Observable<out SportsChange> = Observable
        .just(
            CollapsedSport(
                collapseSport,
                itemsToRemove
            )
        )
        .doOnNext { println("=> CollapseSport") }
}
