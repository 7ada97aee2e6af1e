package app.search.listeners

import android.view.View
import app.search.chips.SearchChipsFragment
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchFragment
import searchbinding.CasinoSearchBinding

/** A tap on a recent-search chip: its fragment searches the term again (kind 2 is the casino search's). */
class ChipClickListener(val kind: Int, val target: Any?, val term: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 2) ((target as CasinoSearchFragment).binding as CasinoSearchBinding).searchView.setQuery(term, true)
        else (target as SearchChipsFragment).onTermSelected(term)
    }
}
