package sportshome

/** Drives the sports home: [view] while attached; [renderedItems] are the items the view already shows. */
class SportsHomePresenter(var homeState: SportsHomeState = SportsHomeState()) {
    var view: SportsHomeView? = null
    val renderedItems = mutableListOf<Any>()

    fun isAttached() = view != null

    /** Shows the items not shown yet. */
    fun render(items: List<Any>) {
        val fresh = items.filter { it !in renderedItems }
        renderedItems.addAll(fresh)
        view?.showItems(fresh)
    }

    fun presentPlacedInPlayBets() {
        view?.showPlacedInPlayBets(homeState.placedInPlayBets)
    }
}
