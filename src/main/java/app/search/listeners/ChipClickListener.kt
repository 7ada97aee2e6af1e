package app.search.listeners

import android.view.View
import app.search.chips.SearchChipsFragment

/** A tap on a recent-search chip (kind 1, the only one made): its fragment searches the term again. */
class ChipClickListener(val kind: Int, val target: Any?, val term: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as SearchChipsFragment).onTermSelected(term)
    }
}
