package com.evdavio.feature.casino.ui.mvi.home

import androidx.fragment.app.Fragment
import com.evdavio.feature.casino.ui.views.fragments.GameCollectionsFragment
import connection.ConnectionHelper
import games.CasinoGame
import io.reactivex.subjects.PublishSubject

/**
 * The casino lobby's home page. Thin for now: it holds the home list's items as its view model's
 * stream hands them in.
 */
class CasinoHomeFragment : Fragment(), GameCollectionsFragment.Listener {

    companion object

    /** The home list's items, as last submitted. */
    var items: List<*> = emptyList<Any>()
        private set

    fun submitItems(items: List<*>) {
        this.items = items
    }

    /** The home's pages, once the home data has come in. */
    @JvmField
    var pagerAdapter: CasinoHomeFragmentPagerAdapter? = null

    /** The games the home page holds, handed to the collections sheet when it opens. */
    @JvmField
    var games: List<CasinoGame> = emptyList()

    lateinit var connectionHelper: ConnectionHelper

    /** The home's current selection, which its category pages load their games for. */
    var selectionStore: SelectionStore? = null

    /** The screen's requests, and its refreshes, as its view model takes them. */
    val intents: PublishSubject<CasinoHomeIntent> = PublishSubject.create()
    val refreshIntents: PublishSubject<CasinoHomeIntent> = PublishSubject.create()
}
