package suggestions

import com.evdavio.core.bus.Bus

/** The suggested bets' presenter: a picked suggestion is posted on [bus]. */
class SuggestionPresenter(val bus: Bus)
