package com.evdavio.feature.casino.ui.mvi.home

/**
 * The results the casino home screen's loaders hand to its view model.
 */
interface CasinoHomeContract {

    /** The home page's list, as loaded. */
    sealed class ListResult {
        data class Loaded(val items: List<*>) : ListResult()
    }
}
