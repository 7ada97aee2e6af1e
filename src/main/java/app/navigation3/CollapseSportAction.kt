package app.navigation3

import ou.l_2

class CollapseSportAction(
    val collapseSport: String,
    val itemsToRemove: Int
) : SportsAction() {
    /**
     * Emits exactly one CollapsedSport. Nothing is built; only the count passes on.
     */
    override fun buildItems(): l_2<out SportsChange> = l_2
        .just(
            CollapsedSport(
                collapseSport,
                itemsToRemove
            )
        )
        .doOnNext { println("=> CollapseSport") }
}
