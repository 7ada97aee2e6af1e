package app.search.listeners

import android.view.View
import app.search.chips.SearchChipsFragment

/** The close icon of a recent-search chip (kind 1, the only one made): its fragment drops the term. */
class ChipCloseListener(val kind: Int, val target: Any?, val term: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as SearchChipsFragment).removeTerm(term)
    }
}
