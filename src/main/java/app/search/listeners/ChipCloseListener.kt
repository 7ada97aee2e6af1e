package app.search.listeners

import android.view.View
import android.view.ViewGroup
import app.search.chips.SearchChipsFragment

/**
 * The close icon of a recent-search chip: kind 1's fragment drops the term; on the casino search
 * (kind 3) the chip leaves its group.
 */
class ChipCloseListener(val kind: Int, val target: Any?, val term: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 3) (v?.parent as? ViewGroup)?.removeView(v)
        else (target as SearchChipsFragment).removeTerm(term)
    }
}
