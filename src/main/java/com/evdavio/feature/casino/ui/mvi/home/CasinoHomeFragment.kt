package com.evdavio.feature.casino.ui.mvi.home

import androidx.fragment.app.Fragment
import connection.ConnectionHelper
import io.reactivex.subjects.PublishSubject

/**
 * The casino lobby's home page. Thin for now: it holds the home list's items as its view model's
 * stream hands them in.
 */
class CasinoHomeFragment : Fragment() {

    companion object

    /** The home list's items, as last submitted. */
    var items: List<*> = emptyList<Any>()
        private set

    fun submitItems(items: List<*>) {
        this.items = items
    }

    lateinit var connectionHelper: ConnectionHelper

    /** The screen's requests, and its refreshes, as its view model takes them. */
    val intents: PublishSubject<CasinoHomeIntent> = PublishSubject.create()
    val refreshIntents: PublishSubject<CasinoHomeIntent> = PublishSubject.create()
}
