package sportshome

/** The sports home screen as its presenter drives it. */
interface SportsHomeView {
    fun showItems(items: List<Any>)
    fun showPlacedInPlayBets(bets: List<Any>)
    fun hideLoading()
    fun showContent()
    fun hideErrorView()
}
