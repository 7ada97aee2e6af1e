package com.evdavio.feature.casino.ui.mvi.home

import app.casinomodel.CasinoCategory

/**
 * The results the casino home screen's loaders hand to its view model.
 */
interface CasinoHomeContract {

    /** The home page's list, as loaded. */
    sealed class ListResult {
        data class Loaded(val items: List<*>) : ListResult()
    }

    /** The lobby's categories, as loaded, and whether the favourites category can be shown. */
    sealed class CategoryResult {
        data class Loaded(val containsFavourite: Boolean, val categories: List<CasinoCategory>) : CategoryResult()
    }
}
