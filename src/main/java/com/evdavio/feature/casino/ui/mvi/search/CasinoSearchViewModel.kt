package com.evdavio.feature.casino.ui.mvi.search

import androidx.lifecycle.ViewModel

/** The casino search screen's view model; its actions are processed by [actionProcessorHolder]. */
class CasinoSearchViewModel(val actionProcessorHolder: CasinoSearchActionProcessorHolder) : ViewModel()
