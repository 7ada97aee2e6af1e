package widgets

import app.coroutines.context.Presenter
import rows.PriceItUpRow

/** The price-it-up widget, which can be taken off the screen, as it is when its data fails. */
class Hideable(val presenter: Presenter, val row: PriceItUpRow) {
    init {
        presenter.hideable = this
    }

    var isHidden = false
        private set

    fun setHidden() {
        isHidden = true
    }
}
